/*
 * Adapts Glide request outcomes to two optional lambdas: a failure runs onFailure, and a ready
 * resource is passed to onSuccess.
 */
package com.belsaro.ui.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideRequestListener(
    private val onFailure: (() -> Unit)?,
    private val onSuccess: ((resource: Drawable) -> Unit)?
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>,
                              isFirstResource: Boolean): Boolean {
        onFailure?.invoke()
        // Returning false lets Glide continue its normal handling, so the target still receives
        // the error or the resource after the callback.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?,
                                 dataSource: DataSource, isFirstResource: Boolean): Boolean {
        onSuccess?.invoke(resource)
        return false
    }
}
