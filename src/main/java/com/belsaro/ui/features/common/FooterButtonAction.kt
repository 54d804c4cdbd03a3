package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.utils.FragmentUtils

class FooterButtonAction(
    private val showFooterButton: Boolean,
    private val fragment: Fragment,
    private val navigation: LinkItemBottomSheetsState,
) : () -> Unit {
    /**
     * With the footer button shown, this closes the link with the "footer_button" result.
     * Otherwise it tracks the item selection on the info sheet and dismisses it.
     */
    override fun invoke() {
        if (showFooterButton)
            FragmentUtils.closeLinkWithResult(fragment, "footer_button")
        else
            with(navigation.customBehaviorInfoBottomSheetState) {
                searchUseCase.trackItemSelected()
                dismiss()
            }
    }
}
