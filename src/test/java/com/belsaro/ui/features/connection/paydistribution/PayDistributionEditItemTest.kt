/*
 * Checks PayDistributionEditItem.validate against the inclusive bounds 5 to 50 of a row's value
 * details. isCurrency decides how the bound is shown in the message: "$5" for a currency row,
 * "50%" otherwise.
 */
package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.BelsaroStringIds
import com.belsaro.data.network.responses.SuggestedAllocationDisplayDetails
import com.belsaro.data.network.responses.SuggestedAllocationRemovalDetails
import com.belsaro.data.network.responses.SuggestedAllocationValueDetails
import com.belsaro.data.network.responses.SuggestedBankAllocation
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.global.models.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The bounds check of one allocation row of the edit screen. */
class PayDistributionEditItemTest {
    /**
     * The same value string becomes both the row's value and the allocation's value detail, with
     * min "5" and max "50".
     */
    private fun item(value: String) = PayDistributionEditItem(
        bankName = "Checking",
        value = value,
        allocation = SuggestedBankAllocation(
            "a1",
            SuggestedAllocationDisplayDetails("Checking", "****1234", null, false, false, "USD", null),
            SuggestedAllocationRemovalDetails(isRemoved = false, canBeRemoved = true, mustBeRemoved = false),
            SuggestedAllocationValueDetails(value, "5", "50", false, true, false, true),
        ),
        badge = null, isEditable = true, isPrimary = false, isRemoved = false, isRestored = false,
        splitType = Amount("$"), entireLabel = null, isEntirePaycheck = false,
    )

    @Test fun `values outside the allocation's bounds get their message, inclusive bounds pass`() {
        // 4.99 is below 5, so the minimum message carries the bound formatted as "$5".
        val low = item("4.99").apply { validate(isCurrency = true) }
        assertEquals(Resource(BelsaroStringIds.minimumValueError, listOf("$5")), low.validationError)

        // 50.5 is above 50 and the row is not currency, so the maximum message carries "50%".
        val high = item("50.5").apply { validate(isCurrency = false) }
        assertEquals(Resource(BelsaroStringIds.maximumValueError, listOf("50%")), high.validationError)

        // 50 equals the maximum and passes, so the upper bound is inclusive.
        val edge = item("50").apply { validate(isCurrency = true) }
        assertNull(edge.validationError)
    }

    @Test fun `an empty value is not a number`() {
        // An empty value throws from number parsing instead of setting validationError.
        assertThrows(NumberFormatException::class.java) { item("").validate(isCurrency = true) }
    }
}
