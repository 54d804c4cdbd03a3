/*
 * Pops the given NavController's back stack once per call and discards the Boolean result.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.NavController

class PopBackStackReference(private val receiver: NavController) : Function0<Unit> {
    override fun invoke() {
        receiver.popBackStack()
    }
}
