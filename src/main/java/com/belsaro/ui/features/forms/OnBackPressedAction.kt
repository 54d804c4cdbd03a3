/*
 * Back action that forwards to the activity's OnBackPressedDispatcher; with a null activity it
 * does nothing.
 */
package com.belsaro.ui.features.forms

import com.belsaro.BelsaroMainActivity

internal class OnBackPressedAction(private val activity: BelsaroMainActivity?) : () -> Unit {

	override fun invoke() {
		activity?.onBackPressedDispatcher?.onBackPressed()
	}
}
