/*
 * Runs the intro screen's startup. loadIntro fetches the session settings, optionally submits the
 * dds config code, resolves item names and picks a start SearchEvent from the account id, the form
 * settings and the configured items. It then stores that event in appState and itemsLiveData and
 * reports an initialization analytics event. Three LiveData inputs feed connectionMediator, and
 * every change runs one shared LinkReadyCheck. Most steps read or write the shared config and
 * appState, so the order inside loadIntro matters: the settings step must come first because later
 * steps read appState.accountResponse and its form info.
 */
package com.belsaro.ui.features.intro

import android.util.DisplayMetrics
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.common.extensions.allTrue
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.data.network.CreateLinkCredentials
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.ValidationDdsConfigError
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.data.repositories.SettingsRepository
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.userprofile.LiveDataFunctionObserver
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ResetSessionContinuation
import com.belsaro.ui.global.ConnectionInteractor
import com.belsaro.ui.global.models.CallbackMissingException
import com.belsaro.ui.global.models.ConnectionNotFoundException
import com.belsaro.ui.global.models.DeepLinkDefaultStatus
import com.belsaro.ui.global.models.DeepLinkForms
import com.belsaro.ui.global.models.DeepLinkPayDistributionUpdate
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.MissingDataException
import com.belsaro.ui.global.models.OpenProfileSearchEvent
import com.belsaro.ui.global.models.SearchEvent
import com.belsaro.ui.model.FormType
import com.google.gson.Gson

internal class IntroViewModel(
    private val belsaroApi: LinkClient,
    private val analytics: Analytics,
    private val config: LinkSession,
    private val appState: AppState,
    private val itemAndAccountLoader: ConnectionInteractor,
    private val newTokenProvider: ResetSessionContinuation,
    private val flowRepository: SettingsRepository,
    private val searchRepository: BelsaroRepository,
    private val accountRepository: RefreshRepository,
    private val formRepository: AccountRepository,
    private val exceptionHandler: ExceptionHandler,
    private val trackEventManager: LinkEventTracker,
) : BaseViewModel() {

    /**
     * Merges the items, ready and error inputs. As a MediatorLiveData it only forwards source
     * changes while it has an active observer, which tokenExpiredLiveData provides once it is
     * observed.
     */
    val connectionMediator = MediatorLiveData<Any?>()
    val itemsLiveData = MutableLiveData<Any?>()
    val readyLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Any?>()

    /**
     * Set true once by LinkReadyCheck, when the customization and the start event are loaded.
     * It has connectionMediator as a source, so observing it runs the readiness check.
     */
    val tokenExpiredLiveData = MediatorLiveData<Boolean>().apply { addSource(connectionMediator) {} }

    /**
     * Passed unchanged to trackLinkInitialized, so null is reported if it has not been set before
     * loadIntro reaches sendLinkEvents.
     */
    var displayMetrics: DisplayMetrics? = null
    var isInitialized = false

    init {
        // One LinkReadyCheck and one mutable BooleanRef serve all three sources, so any flag it
        // keeps is shared across them.
        val checkReady = LinkReadyCheck(this, Ref.BooleanRef())

        connectionMediator.addSource(itemsLiveData, LiveDataFunctionObserver(checkReady))
        connectionMediator.addSource(readyLiveData, LiveDataFunctionObserver(checkReady))
        connectionMediator.addSource(errorLiveData, LiveDataFunctionObserver(checkReady))
    }

    /**
     * Loads the customization, then the configured items' names (validating the dds config
     * first when the session has one), then the start event that Continue routes by. Readiness
     * follows through LinkReadyCheck; a failure is posted to the shared error state.
     */
    suspend fun loadIntro() {
        // The settings load comes first because item names, the callback form check, manual entry
        // and the analytics flags all read the response it stores.
        globalState.runSafely(true, {}) {
            loadConnectionsAndItems()
            val code = config.ddsConfig
            // With a dds config the code is submitted before item names load, so a rejected code
            // stops the load before any names are fetched.
            if (code != null) submitCodeAndLoadItems(code) else loadItemNames()
            val startEvent = loadItemById(config.accountId)
            // The start event is saved in appState before it is posted to itemsLiveData, which
            // triggers the readiness check.
            appState.formState = startEvent
            itemsLiveData.value = startEvent
            sendLinkEvents()
        }
    }

    private suspend fun loadItemNames() {
        val items = config.items
        // Ids are registered with null names first, in config order, so analytics knows them even
        // if the fetch below fails; for example, items [a, b] give {a=null, b=null}.
        analytics.setItemNames(LinkedHashMap(items.associateWith { null }))

        // An explicitly empty item selection cannot be resolved
        val selectedItems = config.selectedItems
        // A null selection skips this check; only an explicitly empty list fails.
        if (selectedItems != null && selectedItems.isEmpty()) {
            throw MissingDataException
        }
        // With no items there is nothing to fetch, and the null-name map stays in place.
        if (items.isEmpty()) return

        val itemNames = searchRepository.fetchItemNames(items)
        // Only a null or empty result fails; a partial map is accepted, and ids it lacks keep a
        // null name below.
        if (itemNames.isNullOrEmpty()) {
            throw MissingDataException
        }
        analytics.setItemNames(LinkedHashMap(items.associateWith { itemId -> itemNames[itemId] }))
    }

    /**
     * A null pair means no single partner was resolved, so the profile/search event is returned.
     * Example: a CONNECTED partner whose distribution status is SUCCESS counts as a user reset
     * only when a session token exists; without a token both resets are false and the default
     * status is returned.
     */
    private fun buildDisplayModel(data: Pair<AccountItem, List<AccountResponse>>?): SearchEvent {
        if (data == null) {
            return OpenProfileSearchEvent(appState.isConnectionReady())
        }

        val account = data.first
        val isSystemInitiatedReset = listOf(
                account.partnerStatus == ConnectionStatus.CONNECTED,
                account.payDistributionStatus == DistributionStatus.IDLE,
            ).allTrue()

        val isUserInitiatedReset = listOf(
                appState.getSessionToken() != null,
                account.partnerStatus == ConnectionStatus.CONNECTED,
                account.payDistributionStatus in listOf(
                    DistributionStatus.IDLE,
                    DistributionStatus.SUCCESS,
                    DistributionStatus.ERROR
                )
            ).allTrue()

        val shouldUpdatePayDistribution = listOf(
                !account.dataPartner.isUnsupportedOrRedirect(),
                PayDistributionUtils.isLinkItemEditable(appState, account.dataPartner),
                isSystemInitiatedReset || isUserInitiatedReset
            ).allTrue()
        return if (shouldUpdatePayDistribution) {
            DeepLinkPayDistributionUpdate(
                partner = data.first,
                accounts = data.second,
                data.first.accountId!!
            )
        } else {
            // The profile opens only when the connection is ready and the partner has an account
            // id; search opens as root while the account is locked.
            DeepLinkDefaultStatus(
                partner = data.first,
                accounts = data.second,
                openProfile = appState.isConnectionReady() && data.first.accountId != null,
                openSearchAsRoot = appState.isAccountLocked()
            )
        }
    }

    private suspend fun loadDeepLinkForms(): DeepLinkForms {
        // The loader gets false here, while the single-item path below passes true.
        val result = itemAndAccountLoader.loadConnectionResult(config.accountId.orEmpty(), false)

        return DeepLinkForms(
            partner = result.first,
            accounts = result.second,
            linkItemId = config.accountId.orEmpty(),
            formTemplateId = appState.getFormInfo()?.templateId.orEmpty(),
        )
    }

    /**
     * Decides in this order: a given account id, the callback guard, manual-entry forms when no
     * items are configured, profile search unless exactly one item is configured, and otherwise
     * that item's status.
     */
    private suspend fun loadItemById(itemId: String?): SearchEvent {
        if (itemId != null) {
            return loadAccountById(itemId)
        }
        val callbackEnabled = appState.getFormInfo()?.enabled == true
        val callbackFormTypes = listOf(
            FormType.CALLBACK,
            FormType.PAYROLL_PROVIDER_SELECTION_WITH_CALLBACK
        )
        val callbackType = appState.getFormInfo()?.behaviour
        val formType = if (callbackType != null) {
            // An unknown behaviour id maps to null, so the form is not treated as a callback form.
            FormType.entries.firstOrNull { it.id == callbackType }
        } else {
            null
        }
        val isCallbackForm = listOf(
                callbackEnabled,
                callbackFormTypes.contains(formType)
            ).allTrue()

        // A callback form requires a callback function from the client
        if (isCallbackForm && config.onCantFindItemClicked == null) {
            exceptionHandler.captureMessage("A client is initialising Link with the callback option enabled without a callback function configured")
            throw CallbackMissingException
        }

        val manualEntry = appState.accountResponse?.body?.deepLinkFormsFlow
        if (manualEntry != null && manualEntry.enabled && config.items.isEmpty()) {
            return loadDeepLinkForms()
        }

        // Zero or several configured items skip loading any partner and lead to the profile/search
        // event.
        if (!config.hasSingleItem()) {
            return buildDisplayModel(null)
        }

        val firstItemId = config.items.first()
        val (currentAccount, accountFields) = itemAndAccountLoader.loadConnectionResult(
            firstItemId, true
        )
        // Session progress flags come from the loaded partner: started mirrors wasConnected, and
        // finished is true only when the partner is CONNECTED.
        config.started = currentAccount.wasConnected
        config.finished = currentAccount.partnerStatus == ConnectionStatus.CONNECTED

        return DeepLinkDefaultStatus(
            partner = currentAccount,
            accounts = accountFields,
            openProfile = appState.isConnectionReady() && currentAccount.accountId != null,
            openSearchAsRoot = appState.isAccountLocked()
        )
    }

    /**
     * All accounts are refreshed and matched by id; a null results list behaves like an empty one,
     * so it also ends in InvalidAccountId.
     */
    private suspend fun loadAccountById(accountId: String): SearchEvent {
        val accounts = accountRepository.refresh().results ?: emptyList()
        val account = accounts.firstOrNull { it.accountId == accountId } ?: throw InvalidAccountId(accountId)

        // When the account's item differs from config.accountId, the status path is used and the
        // selection is narrowed to that partner. This runs after loadItemNames, so that check
        // never sees the narrowed list.
        if (account.item != config.accountId) {
            val accountItem = itemAndAccountLoader.loadConnectionState(account)
            val result = Pair(accountItem, accounts)
            config.selectedItems = listOf(result.first.dataPartner.id)
            return buildDisplayModel(result)
        }

        // The forms path takes the account's first form; with no forms the account counts as
        // invalid.
        val form = formRepository.getForms(account.accountId).results.firstOrNull()
            ?: throw InvalidAccountId(account.accountId)
        val accountItem = itemAndAccountLoader.loadConnectionState(account)
        return DeepLinkForms(
            partner = accountItem,
            accounts = accounts,
            linkItemId = config.accountId.orEmpty(),
            formTemplateId = form.template,
        )
    }

    private suspend fun loadConnectionsAndItems() {
        val sdkConfig = flowRepository.refreshLimit(config.flowId)
        appState.accountResponse = sdkConfig
        // The same response is kept in both appState and config because later steps read it from
        // each.
        config.responseData = sdkConfig

        appState.mappingLiveData.value = sdkConfig.internal?.errors
        appState.searchLiveData.value = sdkConfig.internal?.screens
        // Setting the ready input triggers the readiness check; these are synchronous value
        // writes, so the caller must be on the main thread.
        readyLiveData.value = true
    }

    private suspend fun submitCode(code: String) {
        val sessionId = appState.getSessionToken().orEmpty()
        // Without a session token the code is silently not submitted, but item names still load
        // afterwards.
        if (sessionId.isBlank()) return

        try {
            belsaroApi.requestWithTokenRetry { CreateLinkCredentials(belsaroApi, sessionId, code)() }
        } catch (error: Throwable) {
            // Only HTTP errors whose body parses to a ValidationDdsConfigError with ddsConfig set
            // become ConnectionNotFoundException. A missing body parses as "{}" with no ddsConfig,
            // and an unparseable body yields null, so both are rethrown unchanged, as are all
            // other errors.
            val shouldCheckError = error is HttpResponseException
            if (shouldCheckError) {
                val errorBody = (error as HttpResponseException).errBody ?: "{}"

                val errorBodyObj = try {
                    Gson().fromJson(errorBody, ValidationDdsConfigError::class.java)
                } catch (ignored: Throwable) {
                    null
                }
                if (errorBodyObj?.ddsConfig != null) {
                    throw ConnectionNotFoundException
                }
            }
            throw error
        }
    }

    private suspend fun submitCodeAndLoadItems(code: String) {
        submitCode(code)
        loadItemNames()
    }

    private fun sendLinkEvents() {
        val callbackConfig = appState.getFormInfo()
        val callbackType = callbackConfig?.behaviour
        // Counts as a doc upload form only when form info exists, is enabled and its behaviour id
        // maps to DOC_UPLOAD_FORM.
        val isDocUploadForm = callbackConfig != null && callbackType != null && callbackConfig.enabled &&
            FormType.entries.firstOrNull { it.id == callbackType } == FormType.DOC_UPLOAD_FORM

        val isManualEntry = appState.accountResponse?.body?.deepLinkFormsFlow?.enabled ?: false

        // Initialization is reported if any flag holds; introVisible defaults to true when there
        // is no response body, so missing settings count as initialized.
        val hasInitialized = listOf(
            appState.accountResponse?.body?.introSecondaryButtonFlow?.enabled == true,
            isDocUploadForm,
            isManualEntry,
            config.responseData?.body?.introVisible ?: true,
            config.responseData?.body?.payDistributionItemsOnly == true
        ).any { it }

        // The minimum employment length is sent only while the account is locked; otherwise null
        // is passed.
        val accountCode = appState.getAccountInfo()?.minEmploymentLength
        trackEventManager.trackLinkInitialized(
            hasInitialized,
            isManualEntry,
            readyLiveData.value == true,
            displayMetrics,
            if (appState.isAccountLocked()) accountCode else null
        )
    }
}
