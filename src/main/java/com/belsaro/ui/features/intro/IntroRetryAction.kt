package com.belsaro.ui.features.intro

import androidx.core.os.bundleOf
import com.belsaro.R
import com.belsaro.ui.navigateWithFade

/**
 * The intro's default way on to search in the fragment navigation: fades to the search screen,
 * opened as root. The Compose graph replaces it with its own route to Search.
 */
internal class IntroRetryAction(private val fragment: IntroFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateWithFade(R.id.searchFragment, bundleOf("IS_ROOT" to true))
    }
}
