/*
 * Provides checks and input formatting for pay-distribution editing. The checks decide whether a
 * link item is editable, which DDS error code blocks it, and whether a bank allocation can be
 * removed, based on its primary and remainder flags. formatAmountInput normalises typed amount or
 * percent text to the locale's format and caps both the value and the number of decimals. It
 * returns replacement text, or, when the text is already in that form, passes the numeric string
 * to a callback and returns null.
 */
package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.model.DdsErrorCode
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

internal object PayDistributionUtils {

    /**
     * A non-null sessionId counts as a selected bank.
     */
    fun hasSelectedBank(appState: AppState) = appState.sessionId != null

    fun isLinkItemEditable(appState: AppState, linkItem: ListResponse.DataPartner): Boolean {
         // Editable only with a selected bank and an empty DDS compatibility result on the item.
         return hasSelectedBank(appState) && linkItem.isDdsCompatibilityEmpty()
    }

    fun getItemBlockReason(appState: AppState, item: ListResponse.DataPartner): DdsErrorCode? {
        // Checks run in order, so an unsupported item reports NOT_SUPPORTED even if its config is
        // also incompatible; null means not blocked.
        return when {
            // DDS checks apply only when a bank is selected or in the direct deposit flow
            appState.sessionId == null && !appState.isDirectDeposit() -> null
            !item.isSupported() -> DdsErrorCode.NOT_SUPPORTED
            item.hasIncompatibleConfig() -> DdsErrorCode.CONFIG_INCOMPATIBLE
            else -> null
        }
    }

    /**
     * Returns false for an invalid response, an id not in the list, or a primary allocation.
     */
    fun canRemoveBankValue(
        id: String,
        bankValueList: List<PayDistributionEditItem>,
        isResponseValid: Boolean
    ): Boolean =
        if (!isResponseValid) false else {
            val target = bankValueList.firstOrNull { it.allocation.id == id }
            val remainingBankValues = bankValueList.filter { it.allocation.id != id }
            when {
                // Checked before the remainder case, so a primary allocation that can be the
                // remainder is still not removable.
                target?.isPrimary == true -> false
                // For example, removing A, which canBeRemainder, returns false while another item
                // B has mustBeRemainder.
                target?.allocation?.valueDetails?.canBeRemainder == true -> {
                    // Can be removed only if there is no remainder elsewhere
                    remainingBankValues.find { it.allocation.valueDetails.mustBeRemainder } == null
                }
                else -> false
            }
        }

    /**
     * Throws IllegalArgumentException instead of returning null when no item has the id.
     */
    fun findBankItemById(id: String, list: ArrayList<PayDistributionEditItem>) =
        list.firstOrNull { it.allocation.id == id }
            ?: throw IllegalArgumentException("Bank item with id=$id must be defined")

    fun formatAmountInput(
        uiValue: String,
        onValueChangedCallback: (String) -> Unit,
        isAmount: Boolean,
        scales: AllocationScales,
        locale: Locale,
    ): String? =
        try {
            val maxDecimalPartNumbers = if (isAmount) scales.amount else scales.percent
            val separator = DecimalFormatSymbols.getInstance(locale).decimalSeparator
            // Drops grouping marks and every character except digits and the locale's decimal
            // separator; for example, "1,234.5" in a US locale becomes "1234.5".
            val numericString = uiValue.filter { it.isDigit() || it == separator }
            // The separator becomes '.' so BigDecimal can parse the text; an empty string or a
            // lone separator fails to parse and goes to the catch branch.
            val dirtyAllocation = BigDecimal(numericString.replace(separator, '.'))
            // Amounts are capped at 99999 and percentages at 100.
            val maxAllocationValue = if (isAmount) {
                dirtyAllocation.min(BigDecimal(99999))
            } else {
                minOf(dirtyAllocation, BigDecimal.valueOf(100))
            }

            when {
                // Extra decimals are truncated, not rounded: with an amount scale of 2, "12.345"
                // becomes 12.34.
                dirtyAllocation.scale() > maxDecimalPartNumbers -> {
                    val decimals = dirtyAllocation.setScale(maxDecimalPartNumbers, RoundingMode.FLOOR)
                    NumberFormat.getNumberInstance(locale).apply {
                        minimumFractionDigits = decimals.scale()
                    }.format(decimals)
                }
                // When no decimals are allowed, a typed separator is dropped: "5." parses with
                // scale 0 and is shown as "5".
                maxDecimalPartNumbers == 0 && uiValue.contains(separator) -> {
                    val decimals = dirtyAllocation.setScale(maxDecimalPartNumbers, RoundingMode.FLOOR)
                    NumberFormat.getNumberInstance(locale).apply {
                        minimumFractionDigits = decimals.scale()
                    }.format(decimals)
                }
                // Reached when the value went over its cap, which shows the capped value instead;
                // for example, a percent of 150 becomes 100.
                maxAllocationValue.compareTo(dirtyAllocation) != 0 -> {
                    NumberFormat.getNumberInstance(locale).apply {
                        minimumFractionDigits = maxAllocationValue.scale()
                    }.format(maxAllocationValue)
                }
                else -> {
                    // Keep a trailing decimal separator that the number format would drop
                    val suffix: Any = if (uiValue.endsWith(separator)) {
                        separator
                    } else ""

                    val formatted = NumberFormat.getNumberInstance(locale)
                        .apply {
                            minimumFractionDigits = maxAllocationValue.scale()
                        }
                        .format(maxAllocationValue) + suffix
                    // The comparison is with the raw input, so missing grouping marks also cause a
                    // replacement; for example, "1234" in a US locale returns "1,234".
                    if (uiValue != formatted) {
                        formatted
                    } else {
                        // else no changes
                        onValueChangedCallback.invoke(numericString)
                        null
                    }
                }
            }

        } catch (tr: Throwable) {
            // Any parse or format failure resets the value to zero, passes "0" to the callback and
            // returns a locale-formatted zero.
            BigDecimal.ZERO.apply {
                onValueChangedCallback.invoke(this.toString())
            }.let {
                NumberFormat.getNumberInstance(locale)
                    .apply {
                        minimumFractionDigits = it.scale()
                    }
                    .format(it)
            }
        }
}
