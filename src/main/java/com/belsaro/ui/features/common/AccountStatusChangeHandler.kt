/*
 * Turns each account response into a screen model and publishes it, based on the connection status
 * and, once connected, the pay distribution status. A Ref.BooleanRef shared with the caller lets
 * exactly one response be ignored; a null response only clears that flag. States that are still in
 * progress write the account id to errorLiveData and start delayedItemStatusCheck instead of
 * publishing a model. When a model is chosen, app state is adjusted first, then stateLiveData,
 * errorLiveData and statusLiveData are set, in that order.
 */
package com.belsaro.ui.features.common

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.model.ContinueState
import com.belsaro.ui.model.DoneStateModel
import com.belsaro.ui.model.EmptyState
import com.belsaro.ui.model.ModelBase
import com.belsaro.ui.model.SuccessState
import com.belsaro.ui.model.UserActionState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class AccountStatusChangeHandler(
    private val state: LinkItemDependencies,
    private val skipNextUpdate: Ref.BooleanRef,
    private val scope: LifecycleCoroutineScope,
    private val statusLiveData: MutableLiveData<ChangeResult>,
) : (AccountResponse?) -> Unit {
    override fun invoke(accountResponse: AccountResponse?) {
        if (accountResponse == null) {
            skipNextUpdate.element = false
            return
        }
        // Consumes the skip: this response is dropped and the flag is cleared, so the next
        // response is handled normally.
        if (skipNextUpdate.element) {
            skipNextUpdate.element = false
            return
        }
        var result: ModelBase? = null
        val status = accountResponse.connection?.status
        // Checked for every response that gets this far, whatever its status, so fieldsLiveData
        // must already hold a dataPartner or this throws IllegalStateException.
        val linkItem = state.appState.fieldsLiveData.value?.dataPartner
            ?: throw IllegalStateException("Link item is required when resolving account status change")
        // Branch order matters: the non-editable CONNECTED case must come before the general
        // CONNECTED case, so a connected link item that can't be edited ends at SuccessState(null)
        // without reading the distribution mapping.
        when {
            status == ConnectionStatus.ERROR ->
                result = EmptyState
            status == ConnectionStatus.AWAITING_USER_ACTION -> {
                val userAction =
                    accountResponse.userActions.firstOrNull() ?: throw IllegalStateException("User action must be set")
                result = UserActionState(userAction)
            }
            status == ConnectionStatus.CONNECTED && !PayDistributionUtils.isLinkItemEditable(
                state.appState,
                linkItem
            ) ->
                result = SuccessState(null)
            status == ConnectionStatus.CONNECTED ->
                when (accountResponse.distributionMapping?.status) {
                    DistributionStatus.USER_ACTION_REQUIRED -> {
                        val userAction =
                            accountResponse.userActions.firstOrNull() ?: throw IllegalStateException("User action must be set")
                        result = UserActionState(userAction)
                    }
                    DistributionStatus.AWAITING_CONFIRMATION ->
                        result = ContinueState
                    DistributionStatus.UPDATING -> {
                        // UPDATING both publishes DoneStateModel now and schedules a delayed
                        // refresh of the account.
                        scope.launch {
                            delayedItemStatusCheck(state, accountResponse.accountId)
                        }
                        result = DoneStateModel
                    }
                    // The other statuses in progress leave result null, as the connection's in
                    // progress ones do. Only the error id is written and a delayed refresh starts,
                    // and stateLiveData and statusLiveData stay unchanged.
                    DistributionStatus.SCANNING, DistributionStatus.AWAITING_CONNECTION -> {
                        state.appState.errorLiveData.value = accountResponse.accountId
                        scope.launch {
                            delayedItemStatusCheck(state, accountResponse.accountId)
                        }
                    }
                    DistributionStatus.ERROR -> {
                        val searchEnabled = state.appState.searchEnabled
                        val mappings = state.appState.mappingLiveData
                        val errorCode = accountResponse.distributionMapping?.errorCode
                        val errorMapping = errorCode?.let { mappings.value?.get(it) }
                        // All four conditions must hold for a partial result; for example, a
                        // mapped code with isPartialError true and search enabled gives
                        // SuccessState(PartialPd(code)), but the same code with search disabled
                        // gives EmptyState. If mappingLiveData has no value, errorMapping is null
                        // and the result is EmptyState.
                        val partialPd = if (errorCode != null &&
                            errorMapping?.isPartialError == true &&
                            searchEnabled &&
                            errorCode != ErrorMapping.ConnectionErrorType.BANK_AND_CARD_UPDATE_FAILED.raw
                        )
                            PartialPd(errorCode)
                        else
                            null
                        result = partialPd?.run { SuccessState(this) } ?: EmptyState
                    }
                    DistributionStatus.SUCCESS, DistributionStatus.IDLE ->
                        result = SuccessState(null)
                    else ->
                        result = EmptyState
                }
            else -> {
                // Any other connection status, including a null one, leaves result null, so only
                // the error id is written and nothing else is published.
                state.appState.errorLiveData.value = accountResponse.accountId
                scope.launch {
                    delayedItemStatusCheck(state, accountResponse.accountId)
                }
            }
        }
        // App state is changed before the LiveData values are set, so anything reading it from an
        // observer already sees the new payDistributionState or the reset.
        result?.run {
            if (this is SuccessState) {
                state.appState.payDistributionState = specialCase
            }
            if (this is UserActionState) {
                // A user action starts from reset app state before the response is published.
                state.appState.reset()
            }
            state.appState.stateLiveData.value = accountResponse
            state.appState.errorLiveData.value = accountResponse.accountId
            statusLiveData.value = ChangeResult(accountResponse, this)
        }
    }
}
