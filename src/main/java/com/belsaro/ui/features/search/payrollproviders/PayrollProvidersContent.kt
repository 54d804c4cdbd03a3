package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.runtime.k
import androidx.compose.runtime.n
import com.belsaro.ui.features.common.LinkItemNavBottomSheets

/**
 * Compose content for the payroll providers screen. The fragment's viewModel is read on each
 * invocation, and that one read is shared by both bottom sheets and the screen.
 */
internal class PayrollProvidersContent(
    private val fragment: PayrollProvidersFragment
) : Function2<k, Int, Unit> {

    override fun invoke(composer: k, changed: Int) {
        // Mask 11 keeps the low bits of changed. The body runs unless those bits equal 2 and
        // composer.h() is true; otherwise only composer.I() runs.
        if ((changed and 11) != 2 || !composer.h()) {
            if (n.I()) {
                n.U(-707872839, changed, -1, "com.belsaro.ui.features.search.payrollproviders.PayrollProvidersFragment.onCreateView.<anonymous>.<anonymous> (PayrollProvidersFragment.kt:45)")
            }
            val viewModel = fragment.viewModel
            // Both bottom sheets are emitted before PayrollProvidersScreen within the same
            // composition.
            LinkItemNavBottomSheets(
                fragment = fragment,
                state = viewModel.linkItemNavBottomSheetsState,
                isUserProfileMode = false,
                trackScreenFunction = TrackScreenFunction(viewModel),
                composer = composer,
                changed = 72,
                4
            )
            UnsupportedPayrollProviderGroupingBottomSheet(
                state = viewModel.unsupportedPayrollProviderGroupingBottomSheetState,
                trackScreenAction = TrackScreenAction(viewModel),
                onDocUploadClicked = NavigateToDocUploadFunction(fragment),
                composer = composer,
                changed = 8
            )
            PayrollProvidersScreen(
                viewModel = viewModel,
                selectionCallback = ItemClickFunction(fragment),
                otherClickCallback = OtherProviderClickFunction(fragment),
                composer = composer,
                changed = 8
            )
            if (n.I()) {
                n.T()
            }
        } else {
            composer.I()
        }
    }

}
