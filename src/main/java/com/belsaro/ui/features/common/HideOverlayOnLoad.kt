/*
 * Same body as HideOverlayOnError: it hides the row's progress bar, and ListItemAdapter passes it
 * to BitmapLoadTarget.
 */
package com.belsaro.ui.features.common

import android.view.View

internal class HideOverlayOnLoad(private val holder: LinkItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.apply {
            progressBar.visibility = View.GONE
        }
    }
}
