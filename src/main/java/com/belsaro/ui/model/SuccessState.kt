/*
 * Marks a success state that may carry a PartialPd special case, stored under the wider
 * PayDistributionEvent type and used for equality, hashing and printing.
 */
package com.belsaro.ui.model

import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEvent

class SuccessState(
    specialCase: PartialPd?,
): ModelBase() {
    val specialCase: PayDistributionEvent? = specialCase

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessState) return false
        if (specialCase != other.specialCase) return false
        return true
    }

    override fun hashCode(): Int {
        val current = specialCase ?: return 0
        // The cast holds because the field is only set from the PartialPd constructor argument; a
        // null special case hashes as 0.
        return (current as PartialPd).code.hashCode()
    }

    override fun toString(): String {
        return "Success(specialCase=$specialCase)"
    }


}
