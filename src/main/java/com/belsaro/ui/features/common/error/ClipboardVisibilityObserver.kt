package com.belsaro.ui.features.common.error

import android.view.View

/**
 * Shows or hides the clipboard views when the copy state changes.
 *
 * @property fragment fragment instance
 */
internal class ClipboardVisibilityObserver(private val fragment: ErrorDetailsFragment) : (Boolean) -> Unit {
    /**
     * ignoreClick does nothing; it exists so the overlay can be given a click listener.
     */
    companion object {
        fun ignoreClick(view: View) {}
    }

    /**
     * Update clipboard visibility
     *
     * @param allowed true when the copy button should be shown
     */
    fun updateCopyVisibility(allowed: Boolean) {
        // The copy button (rightButton) and the "copied" badge (leftButton) with the blocking
        // overlay are mutually exclusive: true shows only the button, false shows only the other two.
        fragment.binding.rightButton.visibility = if (allowed) View.VISIBLE else View.GONE
        fragment.binding.overlay.visibility = if (allowed) View.GONE else View.VISIBLE
        // Setting a listener makes the overlay clickable, so taps on it are consumed here.
        fragment.binding.overlay.setOnClickListener { ignoreClick(it) }
        fragment.binding.leftButton.visibility = if (allowed) View.GONE else View.VISIBLE
    }

    override fun invoke(allowed: Boolean) {
        updateCopyVisibility(allowed)
    }
}
