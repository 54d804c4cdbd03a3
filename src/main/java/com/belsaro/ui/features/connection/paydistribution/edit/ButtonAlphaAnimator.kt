/*
 * Fades the edit screen's action button fully in or out over 150 ms when its enabled state
 * changes.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.animation.ObjectAnimator
import android.view.View

internal class ButtonAlphaAnimator(private val fragment: PayDistributionEditFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(isButtonEnabled: Boolean) {
        // With only one target value given, the animator starts from the button's current alpha.
        fragment.binding.actionButton.let { button ->
            ObjectAnimator.ofFloat(
                button,
                View.ALPHA,
                if (isButtonEnabled) 1.0f else 0.0f
            ).apply {
                duration = 150L
                startDelay = 0L
                start()
            }
        }
    }
}
