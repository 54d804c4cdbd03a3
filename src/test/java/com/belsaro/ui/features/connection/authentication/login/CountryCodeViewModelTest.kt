/*
 * Checks CountryCodeViewModel, built from the session's Koin graph with the codes US, GB and DE
 * and an initial country. The list comes back ordered by country name rather than in the order
 * given, each entry with its dial code, and the lowercase initial "gb" still selects GB. A null
 * initial country selects US, and selectCountry with a code outside the list leaves nothing
 * selected.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.data.StubbedSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The country code picker's list and its default selection. */
@RunWith(RobolectricTestRunner::class)
class CountryCodeViewModelTest {
    private val session = StubbedSession()

    @After fun close() = session.close()

    private fun viewModel(initialCountry: String?) =
        CountryCodeViewModel(session.koin.get(), listOf("US", "GB", "DE"), initialCountry)

    @Test fun `countries come sorted by name with their dial codes, and the network country is picked`() {
        val viewModel = viewModel("gb")
        assertEquals(listOf("DE", "GB", "US"), viewModel.countryCodes.map { it.code })
        assertEquals(listOf(49, 44, 1), viewModel.countryCodes.map { it.dialCode })
        assertEquals("GB", viewModel.selectedCountry.value?.code)
    }

    @Test fun `no network country falls back to the US, an unknown code selects nothing`() {
        val viewModel = viewModel(null)
        assertEquals("US", viewModel.selectedCountry.value?.code)
        viewModel.selectCountry("FR")
        assertNull(viewModel.selectedCountry.value)
    }
}
