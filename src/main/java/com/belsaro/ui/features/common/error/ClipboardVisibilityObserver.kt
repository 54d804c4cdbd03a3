package com.belsaro.ui.features.common.error

import android.view.View

/**
 * Shows or hides the clipboard views when the copy state changes.
 *
 * @property fragment fragment instance
 */
class ClipboardVisibilityObserver(private val fragment: ErrorDetailsFragment) : (Boolean) -> Unit {
    /**
     * ignoreClick does nothing; it exists so the badge can be given a click listener.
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
        // The copy button and the badges are mutually exclusive: true shows only the button, false
        // shows only both badges.
        fragment.binding.copyToClipboardButton.visibility = if (allowed) View.VISIBLE else View.GONE
        fragment.binding.badgeBlocking.visibility = if (allowed) View.GONE else View.VISIBLE
        // Setting a listener makes the badge clickable, so taps on it are consumed here.
        fragment.binding.badgeBlocking.setOnClickListener { ignoreClick(it) }
        fragment.binding.copiedToClipboard.visibility = if (allowed) View.GONE else View.VISIBLE
    }

    override fun invoke(allowed: Boolean) {
        updateCopyVisibility(allowed)
    }
}
