/*
 * Formats a BigDecimal for display in US English, either as currency or as a percent, with at most
 * two decimals and no forced trailing zeros.
 */
package com.belsaro.ui.features.connection.paydistribution.models

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormatter {
    @JvmStatic
    fun formatAmount(amount: BigDecimal, isCurrency: Boolean): String {
        val locale = Locale("en", "US")
        val numberFormat =
            (
                if (isCurrency) {
                    NumberFormat.getCurrencyInstance(locale)
                } else {
                    NumberFormat.getPercentInstance(locale)
                }
            ).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 2
            }
        // Percentages are given as whole numbers, the percent format expects a fraction
        return numberFormat.format(
            if (isCurrency) {
                amount
            } else {
                // Four decimal places keep two digits after percent scaling: 12.345 becomes 0.1235
                // (HALF_UP) and prints as 12.35%.
                amount.divide(
                    BigDecimal.valueOf(100),
                    4,
                    RoundingMode.HALF_UP,
                )
            },
        )
    }
}
