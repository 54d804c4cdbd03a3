/*
 * Glide bitmap target that reports load success and failure through optional lambdas. Loaded
 * bitmaps are displayed through AvatarImages.setCircularBitmap.
 */
package com.belsaro.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Listens to a Glide [Bitmap] resource loading events.
 */
internal class ImageViewLoadTarget(
    private val imageView: ImageView,
    private val onLoadSuccess: (() -> Unit)?,
    private val onLoadFailure: (() -> Unit)?
) : ImageViewTarget<Bitmap>(imageView) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
        onLoadSuccess?.invoke()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        onLoadFailure?.invoke()
    }

    /**
     * Unlike BitmapLoadTarget, this class has no transform toggle. Every resource, including null,
     * is forwarded unchanged, so setCircularBitmap must handle a null bitmap.
     */
    override fun setResource(resource: Bitmap?) {
        with(AvatarImages) { imageView.setCircularBitmap(resource) }
    }
}
