/*
 * Routes a linked account item to a screen and performs the move with Material transitions.
 * navigateForLinkItem stores the account in AccountUpdateHandler, then calls navigateForPartner.
 * navigateForPartner maps link item status, connection status, error codes and custom behaviors to
 * a BelsaroViewIds destination and may swap it for the account-locked screen. For several
 * destinations it fills a bottom sheet instead of navigating, unless the entry is a replace. Moves
 * go through navigateWithFade or navigateWithSlide, which set this fragment's exit and reenter
 * transitions and write transition keys into the arguments before calling the NavController.
 */
package com.belsaro.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroViewIds
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ConnectionStatus
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.DistributionStatus
import com.belsaro.data.network.responses.UserActionType
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.AccountUpdateHandler
import com.belsaro.ui.global.globalViewModels
import com.google.android.material.transition.MaterialSharedAxis

/**
 * Pushes destinationId with a forward X-axis slide and empty arguments, so it is skipped unless
 * this fragment is on top.
 */
internal fun Fragment.navigate(destinationId: Int) {
    navigateSlideForward(destinationId, Bundle())
}

internal fun Fragment.navigateWithFade(destinationId: Int, args: Bundle = Bundle()) {
    val transition = com.google.android.material.transition.MaterialFadeThrough()
    exitTransition = transition
    reenterTransition = transition
    // The caller's bundle is changed in place, and unlike navigateWithSlide no top-fragment check
    // is made before navigating.
    args.putString("transition_type", "transition_type_fade")
    findNavController().navigate(destinationId, args)
}

/**
 * Uses forward = false, so the exit slide runs in the backward direction with empty arguments.
 */
internal fun BaseFragment.navigateSlideBack(destinationId: Int) {
    val bundle = Bundle()
    navigateWithSlide(destinationId, bundle, MaterialSharedAxis.X, false)
}

internal fun Fragment.navigateSlideForward(destinationId: Int, args: Bundle) {
    navigateWithSlide(destinationId, args, MaterialSharedAxis.X, true)
}

internal fun Fragment.navigateWithSlide(destinationId: Int, args: Bundle, axis: Int, forward: Boolean) {
    // Only the fragment currently on top of the main activity may navigate
    if ((activity as? BelsaroMainActivity)?.findTopFragment() != this) return
    // Reenter is always built with forward = false, so coming back to this fragment animates
    // opposite to a forward push whatever the forward flag is.
    exitTransition = MaterialSharedAxis(axis, forward)
    reenterTransition = MaterialSharedAxis(axis, false)
    args.putString("transition_type", "transition_type_slide")
    args.putInt("transition_axis", axis)
    args.putBoolean("transition_forward", forward)
    findNavController().navigate(destinationId, args)
}

/**
 * Decides a raw destination first, then may replace connectedView with the locked screen, then
 * lets bottom-sheet destinations return early; only the remaining cases actually navigate.
 */
internal fun Fragment.navigateForPartner(partner: AccountItem, navigationOptions: NavigationOptions = NavigationOptions(), bottomSheets: LinkItemBottomSheetsState? = null, checkAccountLocked: Boolean = false) {
    // The lazy is read at once, so AppState is resolved from this fragment's Koin scope
    // immediately; it is also written later through tokenExpired.
    val globalState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinGlobalStoreProvider(this)).value
    val isEditable = PayDistributionUtils.isLinkItemEditable(appState = globalState, linkItem = partner.dataPartner)
    val bundle = bundleOf()
    if (navigationOptions.isDestinationRoot) bundle.putBoolean("IS_ROOT", true)
    if (navigationOptions.popScreenOnBack == true) bundle.putBoolean("KEY_NAV_POP_SCREEN_ON_BACK", true)
    if (navigationOptions.customBehaviorsHistory.isNotEmpty()) bundle.putBoolean("KEY_IS_ORIGIN_CUSTOM_BEHAVIOUR", true)
    // The first matching branch wins, so the status strings outrank custom behaviors, grouping and
    // connection state. For example, a "redirect" partner that is CONNECTED goes to connectedView,
    // and otherwise to redirectView.
    val destinationId = when {
        partner.dataPartner.status == "redirect" -> if (partner.partnerStatus == ConnectionStatus.CONNECTED) BelsaroViewIds.connectedView else BelsaroViewIds.redirectView
        partner.dataPartner.status == "unsupported" -> if (partner.partnerStatus == ConnectionStatus.CONNECTED) BelsaroViewIds.connectedView else BelsaroViewIds.unsupportedView
        // Only these two behaviors route here directly; "misinformed" and "login_help_prompt" are
        // handled only when the result is the authentication view.
        partner.dataPartner.customBehaviors.any { it in listOf("multiple_payroll_providers", "triaging") } -> BelsaroViewIds.customBehaviorView
        partner.dataPartner.isGrouping -> BelsaroViewIds.groupingView
        partner.partnerStatus?.isInProgress() == true -> BelsaroViewIds.inProgressView
        // A connected partner that is still editable falls through to the CONNECTED branch below,
        // where pay distribution state decides.
        partner.partnerStatus == ConnectionStatus.CONNECTED && !isEditable -> BelsaroViewIds.connectedView
        else -> when (partner.partnerStatus) {
            ConnectionStatus.AWAITING_USER_ACTION -> when (partner.userActionType) {
                // AWAITING_USER_ACTION without a userActionType throws instead of navigating.
                null -> throw IllegalStateException("User action must be set")
                UserActionType.MFA -> BelsaroViewIds.mfaView
                UserActionType.SELECTION -> BelsaroViewIds.captchaView
                UserActionType.NEW_PASSWORD -> BelsaroViewIds.securityQuestionView
            }
            // Order matters here. INVALID_MFA leads to MFA even for a partner that was never
            // connected, and a never-connected partner gets authentication before the
            // reauthentication codes are checked.
            ConnectionStatus.ERROR -> when {
                partner.partnerErrorCode == ErrorMapping.ConnectionErrorType.INVALID_MFA.raw -> BelsaroViewIds.mfaView
                !partner.wasConnected -> BelsaroViewIds.authenticationView
                partner.partnerErrorCode in listOf(ErrorMapping.ConnectionErrorType.AUTH_REQUIRED.raw, ErrorMapping.ConnectionErrorType.ONGOING_REFRESH_DISABLED.raw) -> BelsaroViewIds.reauthenticationView
                else -> BelsaroViewIds.connectionErrorView
            }
            ConnectionStatus.CONNECTED -> when {
                // An in-progress pay distribution is checked before the exact status.
                partner.payDistributionStatus?.isInProgress() == true -> BelsaroViewIds.inProgressView
                else -> when (partner.payDistributionStatus) {
                    DistributionStatus.USER_ACTION_REQUIRED -> BelsaroViewIds.mfaView
                    DistributionStatus.AWAITING_CONFIRMATION -> when {
                        partner.isEntirePd -> BelsaroViewIds.payDistributionEntireSuccessView
                        partner.isPercentAndAmount -> BelsaroViewIds.payDistributionPercentAndAmountSuccessView
                        else -> BelsaroViewIds.payDistributionSuccessView
                    }
                    // Any other distribution status, including null, ends on connectionErrorView.
                    DistributionStatus.SUCCESS, DistributionStatus.IDLE -> BelsaroViewIds.connectedView
                    else -> BelsaroViewIds.connectionErrorView
                }
            }
            else -> BelsaroViewIds.authenticationView
        }
    }.let { rawDestinationId ->
        if (rawDestinationId != BelsaroViewIds.authenticationView) return@let rawDestinationId
        // Each of these behaviors redirects authentication to the custom behavior view only while
        // it is absent from the history. With history ["misinformed"], only "login_help_prompt"
        // can still redirect; with both listed, authentication is kept.
        val availableAuthBehaviorsToRedirect = listOf("misinformed", "login_help_prompt").filter { it !in navigationOptions.customBehaviorsHistory }
        when {
            partner.dataPartner.customBehaviors.any { it in availableAuthBehaviorsToRedirect } -> BelsaroViewIds.customBehaviorView
            else -> rawDestinationId
        }
    }
    var updatedDestinationId = destinationId
    // The locked check applies only when requested and only to connectedView.
    if (checkAccountLocked && globalState.isAccountLocked() && destinationId == BelsaroViewIds.connectedView) updatedDestinationId = BelsaroViewIds.accountLockedView
    // There is no else, so destinations not listed here fall through to the transition below, as
    // do listed branches that do not return.
    when (updatedDestinationId) {
        BelsaroViewIds.authenticationView -> {
            // A null schema or forms list counts as false. With more than one form, a replace
            // entry fades to method selection, otherwise the bottom sheet loads the schema; either
            // way authenticationView is not opened.
            if (partner.dataPartner.authSchema?.forms?.run { size > 1 } == true) {
                if (navigationOptions.isEntryReplace) navigateWithFade(BelsaroViewIds.authMethodSelectView) else bottomSheets?.authMethodSelectBottomSheetState?.loadAuthSchema()
                return
            }
        }
        BelsaroViewIds.redirectView -> {
            // A non-replace entry returns here even if bottomSheets or its redirect state is null.
            if (!navigationOptions.isEntryReplace) {
                bottomSheets?.linkItemRedirectBottomSheetState?.let { state ->
                    val storeOwnerProvider = FragmentProvider(this)
                    // The ViewModel is kept in this fragment's own ViewModelStore and fills the
                    // redirect sheet state.
                    lazy(LazyThreadSafetyMode.NONE, LinkItemDisabledViewModelProvider(this, storeOwnerProvider)).value.populateState(state)
                }
                return
            }
        }
        BelsaroViewIds.unsupportedView -> {
            if (!navigationOptions.isEntryReplace) {
                bottomSheets?.linkItemUnsupportedBottomSheetState?.refreshState()
                return
            }
        }
        BelsaroViewIds.customBehaviorView -> {
            if (!navigationOptions.isEntryReplace) {
                bottomSheets?.linkItemCustomBehaviourBottomSheetState?.let { state ->
                    val storeOwnerProvider = FragmentReferenceProvider(this)
                    // History is reloaded with force = true before the sheet state is seeded with
                    // the navigation history.
                    lazy(LazyThreadSafetyMode.NONE, CustomBehaviorViewModelProvider(this, storeOwnerProvider)).value.loadHistory(state, force = true)
                    state.initializeWithHistory(navigationOptions.customBehaviorsHistory)
                }
                return
            }
            // Reached only with a replace entry, because the other case returned above, so shared
            // AppState is marked as having an expired token before navigating.
            if (navigationOptions.isEntryReplace) globalState.tokenExpired = true
        }
    }
    // App entry points replace the screen with a fade; every other call pushes with a forward
    // slide, which is dropped when this fragment is not on top.
    when (if (navigationOptions.isAppEntryPoint) TransitionType.REPLACE else TransitionType.PUSH_SLIDE) {
        TransitionType.REPLACE -> navigateWithFade(updatedDestinationId, bundle)
        TransitionType.PUSH_SLIDE -> navigateSlideForward(updatedDestinationId, bundle)
        else -> Unit
    }
}

/**
 * Stores the selected item and its optional AccountResponse in the shared AccountUpdateHandler
 * before routing, and leaves checkAccountLocked at its default of false.
 */
internal fun Fragment.navigateForLinkItem(item: Pair<AccountItem, AccountResponse?>, linkItemNavBottomSheetsState: LinkItemBottomSheetsState, navigationOptions: NavigationOptions) {
    val accountHandler: Lazy<AccountUpdateHandler> = globalViewModels()
    accountHandler.value.updateAccount(item.first, item.second)
    navigateForPartner(item.first, navigationOptions, linkItemNavBottomSheetsState)
}
