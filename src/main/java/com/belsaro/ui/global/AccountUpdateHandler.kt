/*
 * Applies a partner account the user picked to app state and analytics, then decides which error
 * code, if any, the flow reports. updateAccount builds a DataPartnerAccount from the partner and
 * the nullable AccountResponse. It publishes that account and the raw response through AppState
 * live data, and copies the account into SearchUseCase for grouping partners. A connection error
 * is checked before a pay distribution error. A missing code in either case is reported to the
 * ExceptionHandler and replaced by the system error code, and with no error the state is reset.
 */
package com.belsaro.ui.global

import com.belsaro.analytics.Analytics
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.IdentitiesResponse
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.FormSessionUseCase
import com.belsaro.ui.global.usecases.SearchUseCase

internal class AccountUpdateHandler(
    val appState: AppState,
    val analytics: Analytics,
    private val searchUseCase: SearchUseCase,
    val formUseCase: FormSessionUseCase,
    private val exceptionHandler: ExceptionHandler
) : KoinAware {

    /**
     * Stores the chosen account in the app state and submits its connection or
     * pay distribution error code, if it has one.
     */
    fun updateAccount(
        partner: AccountItem,
        accountResponse: AccountResponse?,
        identity: IdentitiesResponse.Identity? = null,
        searchTerm: String? = null
    ) {
        // Picking an account turns search off, defaults to a direct deposit update and takes the
        // session's dds config (none while the account is locked).
        appState.searchEnabled = false
        appState.requestType = PayDistributionAction.DIRECT_DEPOSIT_UPDATE
        appState.sessionId = appState.getSessionToken()

        // Every field except dataPartner and identity is read through safe calls, so a null
        // accountResponse yields an account carrying only the partner and identity.
        val dataPartnerAccount = DataPartnerAccount(
            dataPartner = partner.dataPartner,
            status = accountResponse?.connection?.status,
            errorCode = accountResponse?.connection?.errorCode,
            accountId = accountResponse?.accountId,
            payDistributionStatus = accountResponse?.distributionMapping?.status,
            payDistributionError = accountResponse?.distributionMapping?.errorCode,
            identity = identity
        )

        appState.fieldsLiveData.value = dataPartnerAccount
        appState.searchTerm = searchTerm

        // Only grouping partners overwrite the search use case's current state; for any other
        // partner it keeps its earlier value.
        if (partner.dataPartner.isGrouping) {
            searchUseCase.currentState = dataPartnerAccount
        }

        appState.errorLiveData.value = accountResponse?.accountId

        analytics.setAccountId(accountResponse?.accountId)
        // isDds is true whenever a search term was passed in.
        analytics.setItemDetails(
            id = partner.dataPartner.id,
            name = partner.dataPartner.name,
            isGrouping = partner.dataPartner.isGrouping,
            isDds = searchTerm != null
        )

        appState.connectionLiveData.value = accountResponse
        val connectionErrorCode = accountResponse?.connection?.errorCode

        // wasConnected must be exactly true: an ERROR status with a null or false wasConnected
        // skips this branch and goes on to the distribution check, so it can end in a pay
        // distribution code or a reset.
        if (
            accountResponse?.connection?.status == ConnectionStatus.ERROR &&
            accountResponse.wasConnected == true
        ) {
            // A connection error without a code is logged and mapped to SYSTEM_ERROR, so
            // submitCode gets a non-null code on both paths.
            val errorCode = if (connectionErrorCode == null) {
                exceptionHandler.captureMessage(
                    "An account is in a connection error status " +
                        "without an associated error code. " +
                        "Default error code being used."
                )
                ErrorMapping.ConnectionErrorType.SYSTEM_ERROR.raw
            } else {
                connectionErrorCode
            }
            appState.submitCode(errorCode)
        } else if (accountResponse?.distributionMapping?.status == DistributionStatus.ERROR) {
            // The equality check above proves accountResponse and distributionMapping non-null
            // here, which is why no safe calls are needed.
            val errorCode = if (accountResponse.distributionMapping.errorCode == null) {
                exceptionHandler.captureMessage(
                    "An account is in a PD error status " +
                        "without an associated error code. " +
                        "Default error code being used."
                )
                ErrorMapping.ConnectionErrorType.SYSTEM_ERROR.raw
            } else {
                accountResponse.distributionMapping.errorCode
            }
            appState.submitCode(errorCode)
        } else {
            // Also reached with a null response, since every safe-call comparison above is then
            // false.
            appState.reset()
        }
    }
}
