/*
 * Copies each received boolean onto the enabled state of the fragment's primary button.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

internal class SaveEnabledObserver(private val fragment: PayDistributionEditFragment) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        fragment.binding.primaryButton.isEnabled = enabled
    }
}
