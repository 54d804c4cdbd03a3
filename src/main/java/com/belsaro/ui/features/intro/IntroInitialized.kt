package com.belsaro.ui.features.intro

/**
 * The result that IntroFragment's start-up observer receives once the intro is loaded.
 */
internal object IntroInitialized
