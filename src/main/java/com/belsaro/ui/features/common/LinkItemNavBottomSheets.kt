/*
 * Composes all six link item bottom sheets together, each driven by its own state from
 * LinkItemBottomSheetsState. The fragment is used to build each sheet's navigation or click
 * handler, and the same trackOriginScreen callback goes to every sheet.
 */
package com.belsaro.ui.features.common

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectBottomSheet
import com.belsaro.ui.features.search.DdsIssueBottomSheet
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorInfoBottomSheet
import com.belsaro.ui.features.search.custombehavior.LinkItemCustomBehaviourBottomSheet

@Composable
internal fun LinkItemNavBottomSheets(
    fragment: Fragment,
    state: LinkItemBottomSheetsState,
    isCancelable: Boolean = false,
    trackOriginScreen: () -> Unit
) {
    // The upload click opens the document upload navigation built from the fragment.
    LinkItemUnsupportedBottomSheet(
        state.linkItemUnsupportedBottomSheetState,
        trackOriginScreen,
        DocUploadNavigation(fragment)
    )
    // The redirect choice is handled by ItemSelectionNavigator, which also receives the whole
    // sheet state.
    LinkItemRedirectBottomSheet(
        state.linkItemRedirectBottomSheetState,
        ItemSelectionNavigator(fragment, state),
        trackOriginScreen
    )
    // The custom behaviour view model goes both to the sheet and to its option handler, so both
    // act on the same instance.
    LinkItemCustomBehaviourBottomSheet(
        state.linkItemCustomBehaviourBottomSheetState,
        CustomBehaviorOptionHandler(
            state.linkItemCustomBehaviourBottomSheetState,
            fragment,
            state,
            trackOriginScreen
        ),
        trackOriginScreen
    )
    // isCancelable, false by default, is used only by the info sheet's footer action.
    CustomBehaviorInfoBottomSheet(
        state.customBehaviorInfoBottomSheet,
        FooterButtonAction(isCancelable, fragment, state),
        trackOriginScreen
    )
    DdsIssueBottomSheet(state.ddsIssueBottomSheetState, trackOriginScreen)
    // Choosing an auth method navigates through the fragment.
    AuthMethodSelectBottomSheet(
        state.authMethodSelectBottomSheetState,
        trackOriginScreen,
        NavigateFragmentLambda(fragment)
    )
}
