/*
 * Holds the shared state of one link session: LiveData that screens observe, plus plain fields
 * that controllers such as ConnectionInteractor read and overwrite. Most flags and flows are read
 * from the fetched SDK config in accountResponse, so they stay null or false until it is set.
 * submitCode depends on mappingLiveData and fieldsLiveData being filled first. updateConnections
 * compares each new account with its previous version before it publishes the new list.
 */
package com.belsaro.ui.global

import androidx.lifecycle.MutableLiveData
import com.belsaro.LinkSession
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.data.network.responses.SdkConfigResponse.Config.EmploymentHistoryFlow
import com.belsaro.data.network.responses.SdkConfigResponse.Config.NoLinkItemFlow
import com.belsaro.data.network.responses.SdkConfigResponse.Config.SuccessFlow
import com.belsaro.data.network.responses.SdkConfigResponse.Config.UnsupportedItemFlow
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEvent
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.NavArgsAuthFormData
import com.belsaro.ui.global.models.NavArgsErrorDetails
import com.belsaro.ui.global.models.SearchEvent
import com.belsaro.ui.model.DocUploadForm
import com.belsaro.ui.utils.formatErrorMessage
import com.belsaro.ui.utils.AccountStateTracker
import java.util.UUID

/** State management for Belsaro Link UI */
internal class AppState(val config: LinkSession) {
  /**
   * Starts as null, so observers receive null before any connection is known.
   */
  val connectionLiveData = MutableLiveData<AccountResponse?>(null)
  val stateLiveData = MutableLiveData<Any?>()
  val errorLiveData = MutableLiveData<String?>()
  val fieldsLiveData = MutableLiveData<DataPartnerAccount>()
  val accountLiveData = MutableLiveData<List<AccountResponse>>()
  /**
   * Holds the last code passed to submitCode; reset sets it back to null.
   */
  val codeLiveData = MutableLiveData<String?>(null)
  val pendingLiveData = MutableLiveData<Any?>()
  val formLiveData = MutableLiveData<Any?>()
  val mappingLiveData = MutableLiveData<Map<String, ErrorMapping>>()
  val searchLiveData = MutableLiveData<Any?>()

  /**
   * A new random UUID is made on each submitCode call, so two submissions of the same code still
   * get different ids.
   */
  var requestId: String? = null
  /**
   * Written by ConnectionInteractor.refreshConnections: only accounts whose search item was found
   * and that report requiresAttention.
   */
  var connections: List<Pair<DataPartner, AccountResponse>> = ArrayList()
  /**
   * While this is null, every flow getter below returns null and every boolean getter returns
   * false.
   */
  var accountResponse: SdkConfigResponse? = null

  var tokenExpired = false
  var dataLoaded = false
  /**
   * Holds the documentConsent flag from the last refreshConnections call, or false when the
   * response had none.
   */
  var isRefreshing = false
  var searchEnabled = false
  var searchTerm: String? = null

  var countryCode = "US"
  var sessionId: String? = null
  /** The password last sent for a new-password user action (null before). */
  var newPassword: String? = null
  var accountState: NavArgsErrorDetails? = null
  var errorState: ErrorState? = null
  var pendingRequest: NavArgsAuthFormData? = null
  var retryRequest: NavArgsAuthFormData? = null
  var formState: SearchEvent? = null
  var payDistributionState: PayDistributionEvent? = null
  var selectedConnection: DataPartner? = null
  var searchQuery: String = ""

  var requestType: PayDistributionAction = PayDistributionAction.DIRECT_DEPOSIT_UPDATE

  /**
   * On the first call the list has no value, so no state tracking runs. Later calls match each
   * incoming account to its previous version by accountId, and previous is null for a new account.
   * Setting the value goes through LiveData setValue, so it must run on the main thread.
   */
  fun updateConnections(accounts: List<AccountResponse>) {
    if (accountLiveData.value != null) {
      accounts.forEach { updated ->
        val previous = accountLiveData.value?.firstOrNull { it.accountId == updated.accountId }
        AccountStateTracker.updateAccountStates(config, updated, previous)
      }
    }
    this.accountLiveData.value = accounts
  }

  /**
   * Clears only the code, request id and error. Connections, config and search fields are kept.
   */
  fun reset() {
    codeLiveData.value = null
    requestId = null
    errorState = null
  }

  /**
   * The code and request id are published before the lookup, so they are set even when the lookup
   * throws. A code with no entry in the mapping leaves errorState null. A mapped code needs
   * fieldsLiveData to hold a dataPartner, or checkNotNull throws.
   */
  fun submitCode(code: String) {
    codeLiveData.value = code
    requestId = UUID.randomUUID().toString()
    val errorMessage = getErrorMapping()[code]?.let {
      formatErrorMessage(it, config.subtitle, checkNotNull(fieldsLiveData.value?.dataPartner))
    }
    errorState = errorMessage?.let { ErrorState(code, it) }
  }

  fun getErrorMapping(): Map<String, ErrorMapping> = checkNotNull(mappingLiveData.value) { "Error mapping is required" }

  fun isTokenExpired(): Boolean = tokenExpired
  /**
   * Returns null whenever isAccountLocked is true, that is, whenever the employment history flow
   * is enabled.
   */
  fun getSessionToken(): String? = if (isAccountLocked()) null else config.ddsConfig

  fun isDirectDeposit(): Boolean =
    !isAccountLocked() && accountResponse?.body?.payDistributionItemsOnly == true

  fun getAccountDetails(): UnsupportedItemFlow? = accountResponse?.body?.unsupportedItemFlow
  fun getAccountStatus(): SuccessFlow? = accountResponse?.body?.successFlow
  fun getAccountInfo(): EmploymentHistoryFlow? = accountResponse?.body?.employmentHistoryFlow
  /**
   * True only when the employment history flow is enabled and at least one connection remains
   * after refreshConnections.
   */
  fun isConnectionReady(): Boolean = getAccountInfo()?.enabled == true && connections.isNotEmpty()
  fun getFormInfo(): NoLinkItemFlow? = accountResponse?.body?.noLinkItemFlow
  /**
   * A missing doc upload template becomes an empty string.
   */
  fun getConnectionDisplayModel(): DocUploadForm = DocUploadForm(config.itemTitle, config.responseData?.body?.docUploadTemplate ?: "")
  fun isAccountLocked(): Boolean = getAccountInfo()?.enabled == true
}
