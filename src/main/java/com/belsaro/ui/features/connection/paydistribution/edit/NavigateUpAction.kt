/*
 * Wraps navigate-up on the fragment's nav controller as a no-argument function object.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.navigation.fragment.findNavController

internal class NavigateUpAction(private val fragment: PayDistributionEditFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
