/*
 * Shows a looping three-dot loading animation as the view's background at a fixed size of 36 by 8
 * dp. Init starts the background drawable, and a callback restarts it each time it ends. Attaching
 * the view registers the callback again and starts the drawable, and detaching removes the
 * callback and stops it.
 */
package com.belsaro.ui.components

import android.content.Context
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.belsaro.DrawableIds
import com.belsaro.common.extensions.dpToPx

class BelsaroThreeDotLoadingAnimation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val animatedBackground: AnimatedVectorDrawable
    private val loopCallback: AnimationLoopCallback

    init {
        setBackgroundResource(DrawableIds.threeDotLoading)

        // The cast throws if the background resource is not an animated vector drawable.
        animatedBackground = background as AnimatedVectorDrawable
        loopCallback = AnimationLoopCallback(animatedBackground)
        animatedBackground.apply {
            // Restarting the drawable on every end makes it loop while the view is attached.
            registerAnimationCallback(loopCallback)
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Unregistering first keeps a single registration, since init already registered the same
        // callback.
        animatedBackground.unregisterAnimationCallback(loopCallback)
        animatedBackground.registerAnimationCallback(loopCallback)
        animatedBackground.start()
    }

    override fun onDetachedFromWindow() {
        // The callback is removed before stopping so that ending the animation here cannot restart
        // it.
        animatedBackground.unregisterAnimationCallback(loopCallback)
        animatedBackground.stop()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored, so layout params cannot resize the view.
        setMeasuredDimension(
            dpToPx(36),
            dpToPx(8)
        );
    }

    private class AnimationLoopCallback(
        private val animatedDrawable: AnimatedVectorDrawable
    ) : Animatable2.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            animatedDrawable.start()
        }
    }

}
