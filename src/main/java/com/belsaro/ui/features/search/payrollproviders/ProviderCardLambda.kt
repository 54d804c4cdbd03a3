/*
 * Holds a data partner and a title text, and draws the payroll providers header with them when
 * invoked as a composable.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.runtime.Composable
import com.belsaro.data.network.responses.ListResponse

internal class ProviderCardLambda(
    private val provider: ListResponse.DataPartner,
    private val payFrequencyText: String
) {
    @Composable
    operator fun invoke() {
        PayrollProvidersHeader(
            provider = provider,
            title = payFrequencyText
        )
    }
}
