package com.belsaro.ui.features.intro

import com.belsaro.LinkSession
import com.bumptech.glide.Glide

/**
 * Fills the intro screen once the start-up result says the intro is loaded. The client logo is
 * the customization's square logo; without one the logo view stays hidden.
 */
internal class IntroInitResultHandler(private val fragment: IntroFragment) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result != IntroInitialized) return
        val logoUrl = fragment.getKoin().get<LinkSession>().responseData?.body?.squareLogoUrl
        if (logoUrl != null) {
            Glide.with(fragment).load(logoUrl).into(fragment.binding.clientLogo)
        }
        fragment.updateContent(logoUrl != null)
    }
}
