/*
 * Hides the intro loader when its fade-out animation ends, reaching the binding through the
 * fragment passed in.
 */
package com.belsaro.ui.features.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.view.isVisible

internal class LoaderHideListener(private val fragment: IntroFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.binding.loader.isVisible = false
    }

}
