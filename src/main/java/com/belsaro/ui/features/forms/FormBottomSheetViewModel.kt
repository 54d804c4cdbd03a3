/*
 * Bottom sheet controller for the form that carries analytics and the list of selectable options,
 * which stays empty until assigned.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.Analytics
import com.belsaro.ui.components.bottomsheet.BottomSheetController

internal class FormBottomSheetViewModel(val analytics: Analytics) : BottomSheetController() {
    var items: List<DocUploadTypeSelectionOption> = emptyList()
}
