/*
 * Composes the payroll providers page from the fragment's view model. It emits the link-item
 * navigation sheets, which cannot be cancelled, then the unsupported-provider grouping sheet, then
 * the providers screen. The sheet's upload-documents action and the screen's
 * other-payroll-provider action each get a NavigateToDocUploadFunction for the same fragment. Both
 * sheets get a TrackScreenFunction for the view model as their origin-screen tracker.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.runtime.Composable
import com.belsaro.ui.features.common.LinkItemNavBottomSheets

internal class PayrollProvidersContent(
    private val fragment: PayrollProvidersFragment
) {

    @Composable
    operator fun invoke() {
        run {
            val viewModel = fragment.viewModel
            LinkItemNavBottomSheets(
                fragment = fragment,
                state = viewModel.linkItemNavBottomSheetsState,
                isCancelable = false,
                trackOriginScreen = TrackScreenFunction(viewModel)
            )
            UnsupportedPayrollProviderGroupingBottomSheet(
                state = viewModel.unsupportedPayrollProviderGroupingBottomSheetState,
                trackOriginScreen = TrackScreenFunction(viewModel),
                onUploadDocumentsClick = NavigateToDocUploadFunction(fragment)
            )
            PayrollProvidersScreen(
                viewModel = viewModel,
                onItemClick = ItemClickFunction(fragment),
                onOtherPayrollProviderClick = NavigateToDocUploadFunction(fragment)
            )
        }
    }

}
