package com.belsaro.ui.features.common.error

import androidx.appcompat.widget.AppCompatImageView

/**
 * Sets the center icon from the error state
 *
 * @property state
 */
class ErrorIconBinder(private val state: ErrorState) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        // titleRes must be a drawable resource. The renderer also passes it to LinkItemIcon.
        view.setImageResource(state.titleRes)
    }
}
