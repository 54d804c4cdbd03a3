package com.belsaro.ui.features.connection.authentication.login

import android.graphics.drawable.Drawable
import android.view.View

class HideIconOnLoad(
    private val loadingView: View
) : (Drawable) -> Unit {
    /**
     * Whatever drawable arrives, its arrival only hides the loading view.
     */
    override fun invoke(drawable: Drawable) {
        loadingView.visibility = View.GONE
    }
}
