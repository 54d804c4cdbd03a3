/*
 * Bundles the state holders of the six bottom sheets a link item screen can show, so one object
 * reaches LinkItemNavBottomSheets and the navigation helpers it builds.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.features.connection.authentication.authmethodselect.AuthMethodSelectState
import com.belsaro.ui.features.search.SearchIssueViewModel
import com.belsaro.ui.features.search.custombehavior.BehaviorInfoSheet
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel

/**
 * A plain holder with no behaviour; each sheet composable reads its own property directly.
 */
internal class LinkItemBottomSheetsState(
    val linkItemUnsupportedBottomSheetState: LinkItemUnsupportedBottomSheetState,
    val linkItemRedirectBottomSheetState: LinkItemRedirectState,
    val linkItemCustomBehaviourBottomSheetState: CustomBehaviorViewModel,
    val customBehaviorInfoBottomSheet: BehaviorInfoSheet,
    val ddsIssueBottomSheetState: SearchIssueViewModel,
    val authMethodSelectBottomSheetState: AuthMethodSelectState
) {


}
