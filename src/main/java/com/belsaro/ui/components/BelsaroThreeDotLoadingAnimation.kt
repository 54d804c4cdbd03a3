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

    init {
        // The cast below throws ClassCastException unless this drawable is an
        // AnimatedVectorDrawable.
        setBackgroundResource(DrawableIds.threeDotLoading)

        (background as AnimatedVectorDrawable).apply {
            // Restarting the drawable on every end makes it loop for as long as the view exists.
            registerAnimationCallback(AnimationLoopCallback(this))
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A fixed 36x8 dp size ignores both specs, so layout width and height have no effect.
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
