package com.belsaro.ui.utils

import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

internal object DialogUtils {

    /**
     * Clears the sheet container's own background, so the sheet shows the background of the
     * fragment's layout (rounded top corners and so on) rather than the Material default.
     */
    fun applyDefaults(fragment: BottomSheetDialogFragment) {
        fragment.dialog
            ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
    }
}
