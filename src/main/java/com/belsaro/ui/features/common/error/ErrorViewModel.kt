/*
 * Holds the error being shown and derives what the error screens need from it. On construction it
 * reads the throwable from LinkErrorHolder, maps it to an ErrorState, and builds the detail text
 * from that state, appState.errorLiveData and the client's userId. errorType gives the string code
 * used in navigation arguments and analytics. Property initializers run in declaration order, so
 * companyName must come before init, and errorDetailsText must come after it.
 */
package com.belsaro.ui.features.common.error

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.global.models.CallbackMissingException
import com.belsaro.ui.global.models.ConnectionNotFoundException
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.InvalidTokenException
import com.belsaro.ui.global.models.MissingDataException
import com.belsaro.ui.global.models.PartnerUnavailableException
import com.belsaro.ui.global.models.UnknownErrorException
import com.belsaro.ui.model.DdsErrorCode
import com.belsaro.ui.utils.Event
import java.io.IOException

@Suppress(
    "TooManyFunctions",
    "NestedClassesVisibility",
)
internal class ErrorViewModel(
    belsaroApi: LinkClient,
    linkErrorState: LinkErrorHolder,
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker,
) : ViewModel() {
    /**
     * checkNotNull throws an IllegalStateException when no error is held, so this view model can
     * only be created while LinkErrorHolder carries a throwable.
     */
    val error: Throwable = checkNotNull(linkErrorState.errorStateFlow.value?.throwable)
    val companyName = appState.config.subtitle

    val genericErrorEvent = MutableLiveData<Event<Boolean>>()
    val closeEvent = MutableLiveData<Event<Boolean>>()

    private val _errorState = MutableLiveData<ErrorState>()

    val errorState: MutableLiveData<ErrorState>
        get() = _errorState

    init {
        // This runs after error and companyName are set and before errorDetailsText, which reads
        // the value stored here; moved above init, that text would be null.
        _errorState.value = mapErrorToState(error)
    }

    var errorMessage = ""

    /**
     * The checks run top to bottom and the first match wins, so HttpResponseException is reached
     * only by errors that are none of the listed types. For example, DdsNotSupported gives
     * DdsNotSupportedState built from its item.
     */
    fun mapErrorToState(error: Throwable): ErrorState =
        when (error) {
            is MissingDataException -> InvalidCustomItemsState(companyName)
            is InvalidAccountId -> InvalidAccountIdState(companyName)
            is ConnectionNotFoundException -> InvalidPdConfigState.INSTANCE
            is InvalidTokenException -> InvalidUserTokenState.INSTANCE
            is CallbackMissingException -> CallbackUndefinedState(companyName)
            is PartnerUnavailableException -> CardIssuerUnavailableState.INSTANCE
            is UnknownErrorException -> TokenExpiredState.INSTANCE
            is DdsNotSupported -> DdsNotSupportedState(error.item)
            is DdsConfigNotCompatible ->
                DdsConfigNotCompatibleState(error.item)
            is HttpResponseException -> HttpErrorState(error.errBody, error.code)
            else -> GenericErrorState.INSTANCE
        }

    /**
     * The cast throws a ClassCastException if errorLiveData holds anything other than a String or
     * null. The text is computed once, so later changes to errorState do not update it.
     */
    val errorDetailsText = errorState.value
        ?.buildDetailText(appState.errorLiveData.value as String?, belsaroApi.userId)

    /**
     * This is recomputed from error on each read; IOException maps to REQUEST_TIMEOUT, and
     * anything unmatched maps to GENERIC.
     */
    val errorType: String
        get() =
            when (error) {
                is InvalidTokenException -> ErrorType.INVALID_USER_TOKEN
                is ConnectionNotFoundException -> ErrorType.INVALID_DDS_CONFIG
                is MissingDataException -> ErrorType.INVALID_ITEMS
                is InvalidAccountId -> ErrorType.INVALID_ACCOUNT_ID
                is CallbackMissingException -> ErrorType.CALLBACK_UNDEFINED
                is PartnerUnavailableException -> ErrorType.CARD_ISSUER_UNAVAILABLE
                is UnknownErrorException -> ErrorType.EXPIRED_USER_TOKEN
                is DdsNotSupported -> DdsErrorCode.NOT_SUPPORTED.code
                is DdsConfigNotCompatible -> DdsErrorCode.CONFIG_INCOMPATIBLE.code
                is IOException -> ErrorType.REQUEST_TIMEOUT
                else -> ErrorType.GENERIC
            }

    /**
     * These are the string codes errorType returns for each error family.
     */
    private object ErrorType {
        const val INVALID_USER_TOKEN = "invalid_user_token"
        const val INVALID_DDS_CONFIG = "invalid_dds_config"
        const val EXPIRED_USER_TOKEN = "expired_user_token"
        const val REQUEST_TIMEOUT = "request_timeout"
        const val INVALID_ITEMS = "invalid_items"
        const val INVALID_ACCOUNT_ID = "invalid_account_id"
        const val CARD_ISSUER_UNAVAILABLE = "card_issuer_unavailable"
        const val CALLBACK_UNDEFINED = "callback_undefined"
        const val GENERIC = "generic"
    }

    var wasHandled = false
}
