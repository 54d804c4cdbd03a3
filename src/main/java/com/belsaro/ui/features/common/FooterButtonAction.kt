/*
 * Footer button handler: with showFooterButton set, it closes the link flow with result
 * "footer_button"; otherwise it tracks the item selection and then dismisses the custom behavior
 * info sheet.
 */
package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.utils.FragmentUtils

internal class FooterButtonAction(
    private val showFooterButton: Boolean,
    private val fragment: Fragment,
    private val navigation: LinkItemBottomSheetsState,
) : () -> Unit {
    override fun invoke() {
        if (showFooterButton)
            with(FragmentUtils) { fragment.closeLinkWithResult("footer_button") }
        else
            with(navigation.customBehaviorInfoBottomSheet) {
                searchUseCase.trackItemSelected()
                dismiss()
            }
    }
}
