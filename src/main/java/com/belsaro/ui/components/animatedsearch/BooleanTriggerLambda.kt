package com.belsaro.ui.components.animatedsearch

/**
 * List content that adds nothing.
 */
internal val BooleanTriggerLambda: AnimatedSearchListScope.(Boolean) -> Unit = {}
