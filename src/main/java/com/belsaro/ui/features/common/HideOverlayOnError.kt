/*
 * Callback that hides the row's progress bar; ListItemAdapter passes it to BitmapLoadTarget after
 * HideOverlayOnLoad.
 */
package com.belsaro.ui.features.common

import android.view.View

internal class HideOverlayOnError(private val holder: LinkItemViewHolder) : () -> Unit {
    override fun invoke() {
        holder.apply {
            progressBar.visibility = View.GONE
        }
    }
}
