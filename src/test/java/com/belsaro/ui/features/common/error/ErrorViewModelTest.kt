/*
 * Checks how ErrorViewModel turns the throwable held in LinkErrorHolder into a screen state, an
 * errorType string and details text. Each test builds a fresh view model through viewModelFor,
 * which writes a ThrowableError into the holder taken from the session's Koin graph before the
 * view model is built. That order is required: the last test shows that building the view model
 * over an empty holder throws. Most states are compared by identity through their INSTANCE, and
 * buildDetailText is also called directly on the states.
 */
package com.belsaro.ui.features.common.error

import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.StringIds
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.exceptions.HttpResponseException
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.LinkErrorHolder
import com.belsaro.ui.global.ThrowableError
import com.belsaro.ui.global.models.InvalidTokenException
import com.belsaro.ui.global.models.MissingDataException
import com.belsaro.ui.global.models.PartnerUnavailableException
import com.belsaro.ui.global.models.Resource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The error screen's view model maps the held throwable to what the screen shows and reports. */
@RunWith(RobolectricTestRunner::class)
class ErrorViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own StubbedSession and Koin
     * graph.
     */
    private val session = StubbedSession()
    private val appState: AppState = session.koin.get()

    /**
     * Closing the session after each test keeps one test's Koin graph from carrying into the next.
     */
    @After fun close() = session.close()

    /**
     * The holder comes from Koin, so the view model reads the same instance the test writes to.
     * The second ThrowableError argument is always true here.
     */
    private fun viewModelFor(error: Throwable): ErrorViewModel {
        val holder: LinkErrorHolder = session.koin.get()
        holder.errorState.value = ThrowableError(error, true)
        return ErrorViewModel(session.koin.get(), holder, appState, session.koin.get())
    }

    @Test fun `missing items show the setup error naming the company, with both flags and the reason`() {
        val vm = viewModelFor(MissingDataException)
        // The cast fails the test if MissingDataException maps to any state other than
        // InvalidCustomItemsState.
        val state = vm.errorState.value as InvalidCustomItemsState
        assertEquals("invalid_items", vm.errorType)
        // The setup message takes the view model's own companyName as its only format argument.
        assertEquals(Resource(BelsaroStringIds.errorSetupMessage, listOf(vm.companyName)), state.secondaryRef)
        assertEquals(DrawableResources.customItemsIcon, state.titleRes)
        assertEquals(BelsaroStringIds.errorButtonText, state.messageRes)
        assertTrue(state.primaryFlag && state.secondaryFlag)
        // Only the reason line appears here, with no user or account lines.
        assertEquals("Reason: invalid custom items", state.details)
    }

    @Test fun `a partner outage and a refused token get their own states and types`() {
        val outage = viewModelFor(PartnerUnavailableException)
        // These states are shared singletons, so the test checks identity rather than equality.
        assertSame(CardIssuerUnavailableState.INSTANCE, outage.errorState.value)
        assertEquals("card_issuer_unavailable", outage.errorType)
        val token = viewModelFor(InvalidTokenException)
        assertSame(InvalidUserTokenState.INSTANCE, token.errorState.value)
        assertEquals("invalid_user_token", token.errorType)
    }

    @Test fun `only a 403 response says access denied, and the body goes into the details`() {
        // The 403 response's body "no" is carried into the details, after the code and on its own
        // line.
        val denied = viewModelFor(HttpResponseException(403, "no")).errorState.value!!
        assertEquals(StringIds.accessDeniedMessage, denied.messageRes)
        assertEquals("Response code: 403\nResponse body: no", denied.details)
        // A 500 response with a null body falls back to the generic message, so only 403 yields
        // the access-denied text.
        assertEquals(StringIds.genericErrorMessage, viewModelFor(HttpResponseException(500, null)).errorState.value!!.messageRes)
    }

    @Test fun `a timeout shows the generic state without a details link but reports request_timeout`() {
        // An IOException is reported as request_timeout, even though its state is the shared
        // generic one.
        val vm = viewModelFor(IOException("slow"))
        val state = vm.errorState.value!!
        assertSame(GenericErrorState.INSTANCE, state)
        assertEquals("request_timeout", vm.errorType)
        assertFalse(state.secondaryFlag)
        assertEquals(DrawableResources.errorImage, state.titleRes)
        assertNull(vm.errorDetailsText)
    }

    @Test fun `details name the user before the account and leave blank ids out`() {
        val state = InvalidPdConfigState.INSTANCE
        // The account id is passed first, yet the text lists the user before the account, followed
        // by the reason.
        assertEquals("User ID: u1\nAccount ID: a1\nReason: invalid DDS config", state.buildDetailText("a1", "u1"))
        // A blank account id of one space is dropped, so the check is for blank, not just empty.
        assertEquals("User ID: u1\nReason: invalid DDS config", state.buildDetailText(" ", "u1"))
        // The generic state builds no details at all, even when both ids are given.
        assertNull(GenericErrorState.INSTANCE.buildDetailText("a1", "u1"))
    }

    @Test(expected = IllegalStateException::class)
    fun `the screen cannot open without a held error`() {
        // This holder is constructed here rather than taken from Koin, so it holds no error and
        // construction must throw.
        ErrorViewModel(session.koin.get(), LinkErrorHolder(), appState, session.koin.get())
    }
}
