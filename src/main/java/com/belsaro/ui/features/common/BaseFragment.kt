/*
 * Base for the flow's fragments. It injects an exception reporter and, in onCreate, sets enter and
 * return transitions chosen from its arguments. After the view exists it applies the default
 * window insets unless a subclass opts out. Subclasses call captureAndRethrow to report and
 * rethrow, and call closeSdkOnBackIfRoot from their validity check.
 */
package com.belsaro.ui.features.common

import android.os.Bundle
import android.view.View
import androidx.annotation.ContentView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.belsaro.common.sentry.ExceptionHandler
import com.belsaro.ui.utils.FragmentUtils
import com.google.android.material.transition.MaterialSharedAxis
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment {
    /**
     * Koin resolves this lazily on first use, so the first captureAndRethrow call performs the
     * lookup.
     */
    internal val sentryHandler: ExceptionHandler by inject()

    constructor() : super()

    @ContentView constructor(@LayoutRes id: Int) : super(id)

    /**
     * Returns Nothing, so it can end a catch block or an elvis branch; the same exception object
     * is reported and then thrown.
     */
    fun captureAndRethrow(ex: Exception): Nothing {
        sentryHandler.captureException(throwable = ex)
        throw ex
    }

    // LinkItemLoginFragment overrides this with false.
    open fun isNotLinkItemLoginFragment() = true

    /**
     * At the root of the flow Back closes the SDK (reported as not valid, so nothing is popped);
     * elsewhere the screen is valid. Screens that are Validatable answer isValid() with this.
     */
    fun closeSdkOnBackIfRoot(): Boolean {
        if (arguments?.getBoolean("IS_ROOT") == true) {
            with(FragmentUtils) { closeLinkWithResult("back") }
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or a transition_type, enterTransition and returnTransition are left
        // untouched.
        val transitionType = arguments?.getString("transition_type") ?: return
        when (transitionType) {
            "transition_type_fade" -> {
                val fade = com.google.android.material.transition.MaterialFadeThrough()
                enterTransition = fade
                returnTransition = fade
            }
            "transition_type_slide" -> {
                val direction = arguments?.getInt("transition_axis", -1)
                val forward = arguments?.getBoolean("transition_forward") ?: true
                // A missing transition_axis yields -1, which leaves both transitions unset; the
                // return transition always runs backward on the same axis.
                if (direction != null && direction != -1) {
                    val enterSlide = MaterialSharedAxis(direction, forward)
                    val exitSlide = MaterialSharedAxis(direction, false)
                    enterTransition = enterSlide
                    returnTransition = exitSlide
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNotLinkItemLoginFragment()) {
            with(FragmentUtils) { applyDefaultWindowInsetsBehaviour() }
        }
    }
}
