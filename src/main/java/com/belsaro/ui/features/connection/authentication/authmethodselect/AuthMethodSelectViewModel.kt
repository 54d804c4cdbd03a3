/*
 * Holds the method sheet state and the link-item sheets state, which the fragment reads in
 * onCreateView.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect

import androidx.lifecycle.ViewModel
import com.belsaro.ui.features.common.LinkItemBottomSheetsState

internal class AuthMethodSelectViewModel(
    internal val authMethodSelectBottomSheetState: AuthMethodSelectState,
    internal val linkItemNavBottomSheetsState: LinkItemBottomSheetsState
) : ViewModel()
