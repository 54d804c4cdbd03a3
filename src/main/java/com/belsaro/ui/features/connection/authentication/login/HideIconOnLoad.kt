package com.belsaro.ui.features.connection.authentication.login

import android.graphics.drawable.Drawable
import android.view.View

class HideIconOnLoad(
    private val loadingView: View
) : (Boolean) -> Unit {
    /**
     * Called once the image has loaded; the arrival only hides the loading view.
     */
    override fun invoke(loaded: Boolean) {
        loadingView.visibility = View.GONE
    }
}
