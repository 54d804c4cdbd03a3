/*
 * Checks ReviewViewModel.postLinkItemState, which builds the success screen's state from the
 * partner, a name, an optional PartialPd, error mappings keyed by code, and the action. A partial
 * result looks its code up in the mappings, and the mapping's cards flag chooses which texts
 * appear. A full result takes its icon and title from the action.
 */
package com.belsaro.ui.features.connection.paydistribution

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.di.PayDistributionReviewProvider
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.connection.paydistribution.review.ReviewViewModel
import com.belsaro.ui.global.models.Resource
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The success screen's view model, built by its Koin definition over the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReviewViewModelTest {
    private val session = StubbedSession().also {
        // The factory builds the ReviewViewModel from the StubbedSession's Koin, closed after each
        // test.
        it.koin.loadModules(listOf(module { factory<ReviewViewModel>(definition = PayDistributionReviewProvider) }))
    }
    private val viewModel: ReviewViewModel = session.koin.get()
    private val partner = Gson().fromJson("""{"id":"p1","name":"Acme"}""", ListResponse.DataPartner::class.java)

    @After fun close() = session.close()

    /**
     * The sixth argument is the cards flag under test, and "$partner" stays a literal placeholder.
     */
    private fun mapping(cardsPd: Boolean?) =
        ErrorMapping("\$partner could not switch", null, null, null, null, cardsPd, true)

    @Test fun `a partial success shows what was tried and the debug text`() {
        // bank_failed is found in the mappings, and a null cards flag leads to the bank texts.
        viewModel.postLinkItemState(partner, "Globex", null, PartialPd("bank_failed"),
            mapOf("bank_failed" to mapping(null)), PayDistributionAction.DIRECT_DEPOSIT_UPDATE)

        val state = viewModel.state.value!!
        assertEquals(DrawableResources.belsaro_split_indicator_third_array_of_bills, state.iconResId)
        assertEquals(Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_FINE_GRAIN), state.title)
        val error = state.partialError!!
        assertEquals(Resource(BelsaroStringIds.WE_TRIED_TO_SWITCH_FROM_ALLOC), error.successTitle)
        assertEquals(Resource(BelsaroStringIds.SWITCH_TO_DEPOSIT_INFO), error.failureTitle)
        // The reason joins "User ID: user-1" with the mapping text, with $partner filled by the
        // partner's name "Acme", not by "Globex".
        assertEquals("User ID: user-1\nAcme could not switch", error.failureReason)
        // The null cards flag surfaces here as false.
        assertEquals(false, error.isCardsPdSuccess)
    }

    @Test fun `a card partial success switches to the allocation texts`() {
        // A true cards flag switches both titles to the to-allocation texts.
        viewModel.postLinkItemState(partner, "Globex", null, PartialPd("card_failed"),
            mapOf("card_failed" to mapping(true)), PayDistributionAction.PAYOUT_SETTINGS)

        val error = viewModel.state.value!!.partialError!!
        assertEquals(Resource(BelsaroStringIds.WE_TRIED_TO_SWITCH_TO_ALLOC), error.successTitle)
        assertEquals(Resource(BelsaroStringIds.SWITCH_TO_ALLOC_INFO), error.failureTitle)
        assertEquals(true, error.isCardsPdSuccess)
    }

    @Test fun `a full success takes its title from the flow`() {
        // With no PartialPd and empty mappings there is no partial error, and the removal action
        // gives the gem icon and a reconnect title.
        viewModel.postLinkItemState(partner, "Globex", null, null, emptyMap(),
            PayDistributionAction.DIRECT_DEPOSIT_REMOVAL)

        val state = viewModel.state.value!!
        assertEquals(DrawableResources.belsaro_gem_24, state.iconResId)
        // The name argument "Globex" becomes the title's format argument.
        assertEquals(Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_RECONNECT_PARTNER, listOf("Globex")), state.title)
        assertNull(state.partialError)
    }

    @Test fun `a partial-success code without a mapping is refused`() {
        // The code is missing from the mappings, so the lookup throws NoSuchElementException
        // instead of building a state.
        assertThrows(NoSuchElementException::class.java) {
            viewModel.postLinkItemState(partner, "Globex", null, PartialPd("unknown_code"),
                emptyMap(), PayDistributionAction.DIRECT_DEPOSIT_ADDITION)
        }
    }
}
