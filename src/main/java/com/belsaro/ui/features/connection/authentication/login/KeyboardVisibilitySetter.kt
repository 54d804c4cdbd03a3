package com.belsaro.ui.features.connection.authentication.login

import kotlin.jvm.internal.Ref

/**
 * Stores the latest keyboard visibility in the shared flag.
 */
class KeyboardVisibilitySetter(val flag: Ref.BooleanRef) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // This is a plain field write with no snapshot state, so no recomposition follows.
        flag.element = it
    }
}
