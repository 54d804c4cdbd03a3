package com.belsaro.ui.features.connection.paydistribution.edit

/**
* Whether the fragment was opened from the type selection; false when it has no arguments.
*/
class FromTypeSelectionCheck(
    val fragment: PayDistributionEditFragment
) : () -> Boolean {

    /**
     * Bundle.getBoolean also returns false when the key is absent.
     */
    override fun invoke(): Boolean =
        fragment.arguments?.getBoolean("fromTypeSelection") ?: false
}
