package com.belsaro.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.belsaro.AppColors
import com.belsaro.BelsaroCommonIds
import com.belsaro.DimenResources
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

object AvatarImages {

    /**
     * Crops the given source [bitmap] to a circle and draws a border around it.
     * @param bitmap Source image
     * @param context Context
     * @return Circular bitmap
     */
    fun createCircularBitmap(bitmap: Bitmap, context: Context): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = AppColors.avatarBorder
        val size = bitmap.width
        val radius = size / 2f

        // Draw the circle
        val paint = Paint().apply {
            isAntiAlias = true
        }
        // This opaque circle is the mask. It must be drawn before the image, because SRC_IN keeps
        // image pixels only where the circle already has alpha, leaving the corners transparent.
        canvas.drawCircle(radius, radius, radius, paint)

        // Draw the image
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val rect = Rect(0, 0, size, size)
        // A null source rect means the entire bitmap is scaled into the square destination.
        canvas.drawBitmap(bitmap, null, rect, paint)

        // getDimension returns pixels, already scaled for density.
        val strokeWidth = context.resources.getDimension(DimenResources.avatarBorderWidth)

        with(Paint()) {
            isAntiAlias = true
            this.color = context.getColor(color)
            this.strokeWidth = strokeWidth
            this.style = Paint.Style.STROKE
            // A stroke is centred on the circle's edge, so its outer half falls outside the bitmap
            // and is clipped. Only about half of strokeWidth is visible, e.g. 2px of a 4px border.
            canvas.drawCircle(canvas.width / 2f, canvas.width / 2f, canvas.width / 2f, this)
        }

        return output
    }

    /**
     * Takes the first letter of each space-separated word, keeps the uppercase ones
     * and joins the first 2 of them.
     *
     * @return String of up to 2 chars, may contain duplicates
     */
    private fun String.fetchUpperCharsForAvatar(): String {
        // This splits on single spaces. Empty tokens from repeated spaces yield no char and are
        // dropped. "Mary van Dyke" gives "MD". An all-lowercase name gives "", which leaves only
        // the background colour.
        return split(" ")
            .mapNotNull { it.trim().firstOrNull() }
            .filter { it.isUpperCase() }
            .take(2)
            .joinToString("")
    }

    /**
     * Sets an avatar image [ImageView] from the given url
     * @param url Avatar image url or null
     * @param itemName Name of the item, used for placeholder initials
     * @param onLoadSuccess Success callback
     * @param onLoadFailure Failure callback
     * @param placeholderTextSize Text size of the placeholder initials
     */
    fun ImageView.setAvatarImage(
        url: String?,
        itemName: String,
        onLoadSuccess: (() -> Unit)? = null,
        onLoadFailure: (() -> Unit)? = null,
        placeholderTextSize: Float = context.resources.getDimension(DimenResources.avatarInitialsTextSize)
    ) {

        Glide
            .with(context)
            .asBitmap()
            .placeholder(
                CircularProgressDrawable(context).apply {
                    // The progress spinner is shown only while the request is loading, and is
                    // styled like the avatar border.
                    strokeCap = Paint.Cap.BUTT
                    strokeWidth = context.resources.getDimension(DimenResources.avatarBorderWidth)
                    setColorSchemeColors(ContextCompat.getColor(context, AppColors.avatarInitials))
                    start()
                }
            )
            .load(
                url
                    // Load image from URL if not null
                    // OR load placeholder image using initials from [itemName]
                    ?: context.run {

                        // The initials bitmap uses layoutParams.width for both sides, so it must
                        // be a positive pixel size. MATCH_PARENT, WRAP_CONTENT or 0 make
                        // createBitmap throw.
                        val initials = itemName.fetchUpperCharsForAvatar()

                        Bitmap.createBitmap(
                            layoutParams.width,
                            layoutParams.width,
                            Bitmap.Config.ARGB_8888
                        )
                            .apply { Canvas(this).drawColor(getColor(AppColors.avatarBackground)) }
                            .apply {
                                with(Canvas(this)) {

                                    // drawText positions text by its baseline, so the baseline is
                                    // pushed 0.32 × text size below centre to centre the glyphs
                                    // visually. For example, 40px text gives a 12.8px shift.
                                    val fontPadding = placeholderTextSize * 0.32f

                                    with(Paint()) {
                                        textAlign = Paint.Align.CENTER

                                        this.textSize = placeholderTextSize

                                        typeface = ResourcesCompat.getFont(
                                            this@run,
                                            BelsaroCommonIds.avatarInitialsFont
                                        )
                                        color = getColor(AppColors.avatarInitials)

                                        // x uses the width because the bitmap is square and text
                                        // is centre-aligned.
                                        val xPos = layoutParams.width / 2f
                                        val yPos = layoutParams.width / 2f + fontPadding
                                        drawText(initials, xPos, yPos, this)
                                    }
                                }
                            }
                    }
            )
            .into(ImageViewLoadTarget(this, onLoadSuccess, onLoadFailure))
    }

    /**
     * Loads an image from the given [url] into [holder].
     *
     * @param url   String /URI of the image file.
     * @param holder   [AppCompatImageView] to apply the drawable onto.
     * @param onResult  To propagate the success / result of the image loading outwards
     * @param onComplete    Completion callback.
     */
    fun loadImageInto(
        url: String, holder: AppCompatImageView,
        onResult: ((success: Boolean) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) {
        // Binding Glide to the view ties the request to its lifecycle, and a new load into the
        // same view cancels the earlier one.
        Glide.with(holder)
            .load(url)
            .addListener(GlideRequestListener(onComplete, onResult?.let { result -> { _: Drawable -> result(true) } }))
            .into(holder)
    }

    /**
     * Convenience method for loading an image without callbacks
     */
    fun loadShapeableImage(uri: String, siv: ShapeableImageView) = loadImageInto(uri, siv)

    /**
     * Crops this bitmap to a circle, adds a radial shadow towards its edge
     * and draws a `1px` border around it.
     */
    fun Bitmap.createGradientCircleBitmap(context: Context): Bitmap {

        val color = AppColors.avatarShadow

        // As with createCircularBitmap, the output is square on this.width, so a non-square bitmap
        // is stretched.
        val output = Bitmap.createBitmap(this.width, this.width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val size = this.width
        val radius = size / 2f

        // Draw the circle
        val paint = Paint().apply {
            isAntiAlias = true
        }
        canvas.drawCircle(radius, radius, radius, paint)

        // Draw the image
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(
            /* bitmap = */ this,
            /* src = */ null,
            /* dst = */ Rect(0, 0, size, size),
            /* paint = */ paint
        )

        // Draw radial shadow
        with(canvas) {
            // A fresh Paint without a xfermode composites over the masked image, so the shadow
            // stays inside the circle.
            drawCircle(
                /* cx = */ width / 2f,
                /* cy = */ width / 2f,
                /* radius = */ width / 2f,
                /* paint = */ with(Paint()) {
                    isAntiAlias = true
                    // The gradient is transparent up to 77.2% of the radius and reaches the shadow
                    // colour at the edge. For a 100px bitmap, the inner 38.6px radius stays clear.
                    // The gradient radius equals the circle radius, so MIRROR never shows.
                    shader = RadialGradient(
                        /* centerX = */ width / 2f,
                        /* centerY = */ width / 2f,
                        /* radius = */ width / 2f,
                        /* colors = */ intArrayOf(
                            Color.TRANSPARENT,
                            context.getColor(color)
                        ),
                        /* stops = */ floatArrayOf(0.772f, 1.0f),
                        /* tileMode = */ Shader.TileMode.MIRROR
                    )
                    this
                }
            )

            // Half of this 1px stroke lies outside the bitmap and is clipped.
            val strokeWidth = 1f

            drawCircle(
                /* cx = */ width / 2f,
                /* cy = */ width / 2f,
                /* radius = */ width / 2f,
                /* paint = */ with(Paint()) {
                    isAntiAlias = true
                    this.color = context.getColor(color)
                    this.strokeWidth = strokeWidth
                    this.style = Paint.Style.STROKE
                    this
                }
            )
        }
        return output
    }

    /**
     * Set the ImageView's bitmap with a circular [Bitmap]
     */
    fun ImageView.setCircularBitmap(bitmap: Bitmap?) {
        // A null bitmap clears the view's image instead of keeping the previous one.
        val bitmapDrawable = if (bitmap != null) BitmapDrawable(
            /* res = */ context.resources,
            /* bitmap = */ bitmap.createGradientCircleBitmap(context)
        ) else null
        setImageDrawable(bitmapDrawable)
    }
}
