/*
 * A no-argument function that does nothing, shared through one static instance.
 */
package com.belsaro.ui.components

class EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyLambda()
    }
}
