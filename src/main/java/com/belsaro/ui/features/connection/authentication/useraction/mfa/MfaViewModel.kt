/*
 * Builds the MFA screen's display state from the account held in AppState. Construction needs that
 * account; buildScreenState then takes the first MFA user action and resolves its type into an
 * MfaMethod. From that it derives the message, hint, error text, icon and email-button flag into
 * state, and falls back to per-method string ids when the server sends no text. It also clears
 * credentialInput and sets isSubmitEnabled. replacePlaceholders fills the partner and company
 * names into any server text, and codeErrorText turns AppState's error code into an error string.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa

import androidx.lifecycle.SavedStateHandle
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.utils.SmsRetrieverController
import com.belsaro.ui.global.AppState
import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.data.LoginFlowPage
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.MfaUserActionData
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MfaViewModel(
    savedStateHandle: SavedStateHandle,
    val progressInterruptionBottomSheetState: ProgressInterruptionState,
    val smsCodeReceiver: SmsRetrieverController,
    val appState: AppState,
    val config: LinkSession,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val accountUseCase: AccountUseCase
) : BaseViewModel() {

    /**
     * Read from the saved-state arguments; a missing key counts as false, which hides any error
     * text.
     */
    val fromConnecting: Boolean = savedStateHandle.get<Boolean>("from_connecting") ?: false
    lateinit var mfaData: ResolvedMfa
    val credentialInput = MutableStateFlow("")
    /**
     * A read-only view of credentialInput for outside collectors, while writes go through
     * credentialInput.
     */
    val credentialFlow: StateFlow<String> = credentialInput
    lateinit var state: ScreenState
    val credentialWatcher = MfaFilteredFlow(credentialFlow, this)
    val isSubmitEnabled = MutableStateFlow(false)
    /**
     * Read once at construction: if AppState holds no connection value, creating the view model
     * throws IllegalStateException.
     */
    val account: AccountResponse =
        appState.connectionLiveData.value ?: throw IllegalStateException("Account must be set for MFA screen")
    private var pendingCredential: String? = null
    var lastCredential: String? = null

    /**
     * This must stay below every property initializer, since buildScreenState reads account,
     * credentialInput and isSubmitEnabled. Kotlin runs initializers and init blocks in source
     * order, so moving it up would leave them unset.
     */
    init {
        buildScreenState()
    }

    fun buildScreenState() {
        // Only the first MFA action counts. If none exists, checkNotNull throws with the given
        // message; if its data is some other type, the cast throws ClassCastException.
        val userActionData = checkNotNull(
            account.userActions
                .firstOrNull { it?.type == UserActionType.MFA }?.data as MfaUserActionData?
        ) {
            "User action must be set"
        }
        val type = checkNotNull(userActionData.mfaType) { "MFA type has to be set for user action data" }
        // Order matters: a "login_help" flow gives LOGIN_HELP even when the distribution status
        // also requires user action; only otherwise does that status give DDS.
        val loginFlowPage = when {
            account.flow == "login_help" -> LoginFlowPage.LOGIN_HELP
            account.distributionMapping?.status == DistributionStatus.USER_ACTION_REQUIRED -> LoginFlowPage.DDS
            else -> LoginFlowPage.LOGIN
        }
        mfaData = ResolvedMfa(
            type,
            userActionData.mfaMessage,
            loginFlowPage,
            userActionData.placeholder,
            userActionData.errorMessage
        )
        // An unknown type string gives null, which every mapping below handles.
        val method = MfaMethod.entries.firstOrNull { it.id == mfaData.type }
        val inMemoryCredentials = appState.pendingLiveData.value as Map<*, *>?

        val message = mfaData.message
            ?.let(::replacePlaceholders)
            ?.replace("*", "\u22c5")
            ?.let { Text(it) }
            ?: Resource(
                when (method) {
                    // A server message takes precedence over these ids. It gets its placeholders
                    // filled and each "*" becomes "⋅", so "**12" shows as "⋅⋅12". A null method
                    // shares the SMS entry.
                    null, MfaMethod.SMS_CODE -> BelsaroStringIds.o_acc_su_m2
                    MfaMethod.OTP_CODE -> BelsaroStringIds.o_acc_su_m1
                    MfaMethod.EMAIL_ADDRESS -> BelsaroStringIds.o_acc_su_m3
                    MfaMethod.EMAIL_CODE -> BelsaroStringIds.o_acc_su_m4
                    MfaMethod.SECRET_QUESTION, MfaMethod.CONFIRMATION_WITH_MESSAGE -> BelsaroStringIds.o_acc_su_m6
                    MfaMethod.EMAIL_LINK_CONFIRMATION -> BelsaroStringIds.o_acc_su_m5
                },
                emptyList()
            )
        // Server placeholder text wins. For the two confirmation methods the result is null, which
        // makes ScreenState hide the hint.
        val hint = mfaData.placeholder
            ?.let(::replacePlaceholders)
            ?.let { Text(it) }
            ?: when (method) {
                null, MfaMethod.SMS_CODE -> BelsaroStringIds.i_acc_su_n4
                MfaMethod.OTP_CODE -> BelsaroStringIds.i_acc_su_n1
                MfaMethod.EMAIL_ADDRESS -> BelsaroStringIds.i_acc_su_n3
                MfaMethod.EMAIL_CODE -> BelsaroStringIds.i_acc_su_n2
                MfaMethod.SECRET_QUESTION -> BelsaroStringIds.i_acc_su_n5
                MfaMethod.CONFIRMATION_WITH_MESSAGE, MfaMethod.EMAIL_LINK_CONFIRMATION -> null
            }?.let { Resource(it, emptyList()) }
        // Error text appears only when the screen was reached from connecting. The server's error
        // message is preferred, and the error-code lookup is the fallback.
        val errorText = when {
            !fromConnecting -> null
            else -> mfaData.errorMessage
                ?.let { Text(replacePlaceholders(it)) }
                ?: codeErrorText(method)
        }
        state = ScreenState(
            message = message,
            hint = hint,
            errorText = errorText,
            iconRes = when (method) {
                null -> DrawableResources.mfa_icon_default
                MfaMethod.SMS_CODE -> DrawableResources.mfa_icon_sms
                MfaMethod.OTP_CODE -> DrawableResources.mfa_icon_otp
                MfaMethod.EMAIL_ADDRESS, MfaMethod.EMAIL_CODE, MfaMethod.EMAIL_LINK_CONFIRMATION ->
                    DrawableResources.mfa_icon_email
                MfaMethod.SECRET_QUESTION, MfaMethod.CONFIRMATION_WITH_MESSAGE -> DrawableResources.mfa_icon_default
            },
            isEmailButtonVisible = method in listOf(
                MfaMethod.EMAIL_LINK_CONFIRMATION,
                MfaMethod.EMAIL_CODE
            ),
            mfaType = mfaData.type,
            inMemoryCredentials = inMemoryCredentials
        )
        // Rebuilding the state always starts from an empty input.
        credentialInput.value = ""
        // "Send another code" shows only for SMS in the plain login flow while the login's
        // credentials are held in memory (SendAnotherCodeAction sends them again).
        isSubmitEnabled.value =
            method == MfaMethod.SMS_CODE && mfaData.context == LoginFlowPage.LOGIN && inMemoryCredentials != null
    }

    // Error text derived from the connection error code, if one is set
    private fun codeErrorText(method: MfaMethod?): UiString? {
        // With no error code set, the result is null.
        val code = appState.codeLiveData.value
        val errorMessage = code?.let { appState.getErrorMapping().getValue(it) } ?: return null
        // A known method gets its own string id, and the mapped message text is used only when the
        // method is null.
        return if (method != null)
            Resource(
                when (method) {
                    MfaMethod.SMS_CODE -> BelsaroStringIds.o_acc_su_cc1
                    MfaMethod.OTP_CODE -> BelsaroStringIds.o_acc_su_otp_error
                    MfaMethod.EMAIL_ADDRESS -> BelsaroStringIds.o_acc_su_cc9
                    MfaMethod.EMAIL_CODE -> BelsaroStringIds.o_acc_su_cc10
                    MfaMethod.SECRET_QUESTION -> BelsaroStringIds.o_acc_su_cc2
                    MfaMethod.CONFIRMATION_WITH_MESSAGE -> BelsaroStringIds.o_acc_su_n0
                    MfaMethod.EMAIL_LINK_CONFIRMATION -> BelsaroStringIds.o_acc_su_cc7
                },
                emptyList()
            )
        else Text(replacePlaceholders(errorMessage.message))
    }

    /**
     * Replaces each literal "$partner" with the data partner's name and "$company" with the
     * session subtitle. The !! and the cast mean it throws if fieldsLiveData holds no
     * DataPartnerAccount with a data partner.
     */
    internal fun replacePlaceholders(string: String): String {
        val dataPartner = (appState.fieldsLiveData.value as DataPartnerAccount?)?.dataPartner!!
        return string.replace("\$partner", dataPartner.name).replace("\$company", config.subtitle)
    }
}
