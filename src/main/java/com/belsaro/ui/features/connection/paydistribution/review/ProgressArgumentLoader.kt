/*
 * Reads the entire-allocation progress object from the fragment's arguments, or returns null when
 * there are no arguments or the key is missing.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import android.os.Build

internal class ProgressArgumentLoader(
    private val fragment: PayDistributionEntireAllocFragment,
) : () -> PayDistributionEntireAllocProgress? {
    override fun invoke(): PayDistributionEntireAllocProgress? =
        fragment.arguments
            ?.run {
                // From API 33 the typed getSerializable is used. Older versions use the untyped
                // call, and the safe cast turns a value of the wrong type into null.
                if (Build.VERSION.SDK_INT >= 33) {
                    getSerializable("PayDistributionEntireAllocProgress", PayDistributionEntireAllocProgress::class.java)
                } else {
                    getSerializable("PayDistributionEntireAllocProgress") as? PayDistributionEntireAllocProgress
                }
            }
}
