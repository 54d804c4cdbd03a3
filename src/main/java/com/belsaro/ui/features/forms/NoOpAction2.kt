/*
 * Shared callback that does nothing; for places needing a listener.
 */
package com.belsaro.ui.features.forms

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
