/*
 * Glide target that shows a loaded bitmap in an image view, optionally cropped to a circle, and
 * reports load success or failure to overlay callbacks. The base ImageViewTarget calls
 * setResource, so overriding it decides which drawable ends up in the view. Each callback runs
 * only after the base class has handled the event.
 */
package com.belsaro.ui.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.belsaro.ui.features.common.HideOverlayOnError
import com.belsaro.ui.features.common.HideOverlayOnLoad
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's [ImageViewTarget] implementation which listens to [Bitmap] resource loading events.
 */
internal class BitmapLoadTarget(
    private val imageView: AppCompatImageView,
    private val onLoadSuccess: HideOverlayOnLoad?,
    private val onLoadFailure: HideOverlayOnError?,
    private val applyTransform: Boolean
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
     * A null resource clears the image; otherwise the bitmap, or its circular copy when
     * applyTransform is set, is wrapped using the view's resources so its density matches the
     * view.
     */
    override fun setResource(resource: Bitmap?) {
        val drawable = resource?.let { bitmap ->
            BitmapDrawable(
                imageView.resources,
                if (applyTransform) {
                    AvatarImages.createCircularBitmap(bitmap, imageView.context)
                } else bitmap
            )
        }

        imageView.setImageDrawable(drawable)
    }
}
