/*
 * Provides the shared base for bottom sheet dialogs. On view creation it applies the common dialog
 * defaults, a sheet window animation and a 60% background dim, and subclasses may call
 * expandBottomSheet to open the sheet fully.
 */
package com.belsaro.ui.components.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import com.belsaro.AnimationStyles
import com.belsaro.ui.utils.DialogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt

internal open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    protected fun expandBottomSheet() {
        (dialog as? BottomSheetDialog)?.behavior?.let { behaviour ->
            behaviour.maxHeight = (resources.displayMetrics.heightPixels * 0.9).roundToInt()
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state means dragging down hides the sheet instead of leaving
            // it half open.
            behaviour.skipCollapsed = true
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DialogUtils.applyDefaults(this)

        (dialog as? BottomSheetDialog)?.window?.apply {
            attributes.windowAnimations = AnimationStyles.bottomSheetWindowAnimation
            setDimAmount(0.6f)
        }
    }

}
