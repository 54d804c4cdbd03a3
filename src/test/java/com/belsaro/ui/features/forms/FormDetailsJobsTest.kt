/*
 * Drives the SDK end to end through its real activity and navigation graph against a LinkApiStub
 * server, asserting on screens, recorded requests and the LinkConfig callbacks. startAtForm chains
 * the shared path. It writes the no-link-item flow into the stub's customization, starts the link
 * with callbacks that record into submitted, closed and errors, taps through intro and search's
 * "can't find", and waits for the form to finish loading. The helpers type, list, rows and
 * awaitScreen find views by walking the current fragment's view tree, idling the main looper so
 * pending work has run. Each test's activity and server are released by endLink in tearDown.
 */
package com.belsaro.ui.features.forms

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.BelsaroMainActivity
import com.belsaro.FormData
import com.belsaro.LinkConfig
import com.belsaro.LinkError
import com.belsaro.ui.features.common.error.ErrorDetailsFragment
import com.belsaro.ui.features.common.error.ErrorFragment
import com.belsaro.R
import com.belsaro.allViews
import com.belsaro.clickText
import com.belsaro.BelsaroStringIds
import com.belsaro.clickShown
import com.belsaro.current
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.ui.components.BelsaroHintView
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextField
import com.belsaro.ui.features.common.OptionPickerFragment
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.takeCantFind
import com.belsaro.ui.features.search.SearchFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The option picker of a form field, the additional details after a document upload, the form-success screen and
 * the error details, each reached from BelsaroLink.start against the Link API stand-in by a user's taps and typing.
 */
// Native graphics: the form's exit transition draws its Compose icons into a bitmap, which legacy graphics can't make.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormDetailsJobsTest {

    /**
     * The server starts when the test instance is built. JUnit makes a new instance for each test,
     * so each test gets its own server and request log.
     */
    private val stub = LinkApiStub().start()
    /**
     * Set by start so tearDown can end the activity; it stays null if a test fails before reaching
     * start.
     */
    private var run: ActivityController<BelsaroMainActivity>? = null
    /**
     * Filled by both onFormSubmitted and onDocumentsSubmitted, so its size counts submissions of
     * either kind.
     */
    private val submitted = mutableListOf<FormData>()
    private var closed = 0
    private val errors = mutableListOf<LinkError>()

    @After
    fun tearDown() = endLink(run, stub)

    /** Starts with the given no-link-item behaviour and takes search's "can't find", up to the loaded form. */
    private fun startAtForm(behaviour: String, template: String): NavHostFragment {
        noLinkItemFlow(behaviour, template)
        val navHost = start()
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        // takeCantFind needs the search fragment's view to exist, not just the destination.
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        takeCantFind(navHost.current() as SearchFragment)
        awaitForm(navHost)
        return navHost
    }

    /** The customization's flow for a link item the user can't find. */
    private fun noLinkItemFlow(behaviour: String, template: String) =
        stub.customization.getAsJsonObject("body").add("no_link_item_flow", JsonObject().apply {
            // Turns the flow on and names the form template and the behaviour that decides which
            // form path follows "can't find".
            addProperty("enabled", true); addProperty("template", template); addProperty("behaviour", behaviour)
        })

    /**
     * Each callback appends to or counts in the fields above, which tests check after the flow.
     * The returned controller is kept in run for tearDown.
     */
    private fun start(items: List<String>? = null): NavHostFragment = startLink(stub, LinkConfig(userToken = jwt(), sandbox = true).apply {
        this.items = items
        onFormSubmitted = { submitted += it }
        onDocumentsSubmitted = { submitted += it }
        onClose = { closed++ }
        onError = { errors += it }
    }).also { run = it }.navHost

    /**
     * The form counts as ready only when its state holds a form and loadingState is true. While
     * another fragment type is current, the chain yields null, null == true is false, and the wait
     * goes on.
     */
    private fun awaitForm(navHost: NavHostFragment) =
        pumpUntil { (navHost.current() as? FormFragment)?.formState?.let { it.formState != null && it.loadingState.value == true } == true }

    private fun awaitScreen(navHost: NavHostFragment, id: Int): Fragment {
        // Requires both the destination id and an attached view, since the destination can change
        // before the fragment's view exists. The assertion then fails plainly if pumpUntil gave up
        // at its deadline.
        pumpUntil { navHost.navController.currentDestination?.id == id && navHost.current()?.view != null }
        assertEquals(id, navHost.navController.currentDestination?.id)
        return navHost.current()!!
    }

    /** Types [texts] into the screen's text fields, in order. */
    private fun type(screen: Fragment, vararg texts: String) {
        // zip stops at the shorter list, so type(details, "Jo") fills only the first field and
        // leaves the rest as they are, and surplus texts are dropped. Each BelsaroTextField must
        // hold exactly one EditText, or single throws.
        allViews(screen.requireView()).filterIsInstance<BelsaroTextField>().zip(texts.toList()) { field, text ->
            allViews(field).filterIsInstance<EditText>().single().setText(text)
        }
        // Lets work queued by setting the texts run before the caller reads state or taps.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun searchField(picker: OptionPickerFragment) = allViews(picker.requireView()).filterIsInstance<EditText>().single()

    private fun list(picker: OptionPickerFragment): RecyclerView {
        shadowOf(Looper.getMainLooper()).idle()
        return allViews(picker.requireView()).filterIsInstance<RecyclerView>().single()
    }

    private fun rows(picker: OptionPickerFragment): List<String> {
        val list = list(picker)
        // Takes the first text of each attached child, so only rows the RecyclerView has laid out
        // are counted.
        return (0 until list.childCount).map { com.belsaro.texts(list.getChildAt(it)).first() }
    }

    @Test
    fun theOptionPickerFiltersByTypingAndThePickedOptionFillsTheField() {
        val navHost = startAtForm("income_source_form", "template-questionnaire")
        type(navHost.current()!!, "Acme")
        tap((navHost.current() as FormFragment).binding.submitButton)
        // After the first page is submitted, the wait is for a form fragment on page index 1 with
        // its view ready.
        pumpUntil { (navHost.current() as? FormFragment)?.formState?.pageIndex == 1 && navHost.current()!!.view != null }

        // The second page must hold exactly one BelsaroHintView, the selector whose tap opens the
        // option picker.
        tap(allViews(navHost.current()!!.requireView()).filterIsInstance<BelsaroHintView>().single())
        val picker = awaitScreen(navHost, R.id.optionPicker) as OptionPickerFragment
        // The picker is titled with the field's short title (the ui schema's), over its full title.
        assertEquals("Frequency", allViews(picker.requireView()).filterIsInstance<BelsaroNavigationBar>().single().title)
        assertEquals(listOf("weekly", "monthly"), rows(picker))
        // The first change after the picker opens clears the field, as OptionPickerTextWatcher says; then typing filters.
        searchField(picker).setText("m")
        assertEquals("", searchField(picker).text.toString())
        searchField(picker).setText("mo")
        // With "mo", "weekly" no longer matches and only "monthly" remains.
        assertEquals(listOf("monthly"), rows(picker))

        // The first and only row is now "monthly"; tapping it returns to the form on the same
        // page.
        tap(list(picker).getChildAt(0))
        awaitForm(navHost)
        val form = navHost.current() as FormFragment
        assertEquals(1, form.formState.pageIndex)
        assertEquals("monthly", allViews(form.requireView()).filterIsInstance<BelsaroHintView>().single().valueText)
    }

    @Test
    fun theNamesAskedAfterADocUploadFormArePatchedAndLeadToTheDocumentsList() {
        // A pay stub is registered with the stub before the link starts. This lets the submit
        // right after typing the employer reach the additional-details screen without a file being
        // picked.
        stub.addDocument("paystubs", "paystub.pdf")
        val navHost = startAtForm("doc_upload_form", "template-paystub")
        type(navHost.current()!!, "Acme")
        tap((navHost.current() as FormFragment).binding.submitButton)
        val details = awaitScreen(navHost, R.id.docUploadAdditionalDetails)
        // Submitting the form already fired exactly one callback; the FormData is compared as a
        // whole, an empty string and user-1.
        assertEquals(listOf(FormData("", "user-1")), submitted)

        // With the last name empty, Complete stays disabled: a tap sends nothing.
        type(details, "Jo")
        val complete = details.getString(R.string.complete)
        clickShown(complete)
        // No PATCH request reached the stub, and the destination has not changed.
        assertTrue(stub.requests.none { it.method == "PATCH" })
        assertEquals(R.id.docUploadAdditionalDetails, navHost.navController.currentDestination?.id)

        type(details, "Jo", "Doe")
        clickShown(complete)
        awaitScreen(navHost, R.id.docUploadFragment)
        val patch = stub.requests.single { it.method == "PATCH" }
        assertEquals("/link/v2/users/me", patch.path)
        // clone reads a copy of the recorded okio buffer, so reading it does not consume the body.
        assertEquals("""{"first_name":"Jo","last_name":"Doe"}""", patch.body.clone().readUtf8())
        // Completing the details adds no second submission and does not close the link.
        assertEquals(1, submitted.size)
        assertEquals(0, closed)
    }

    @Test
    fun aQuestionnaireOfALinkWithOneItemEndsOnTheSuccessScreenWhoseButtonClosesTheLink() {
        noLinkItemFlow("income_source_form", "template-questionnaire")
        // With the items limited to one id, the intro leads to that item's custom behaviour screen
        // instead of search.
        val navHost = start(listOf("item-triage"))
        // The one item asks how its people are paid; "another way" leads to the questionnaire.
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        val triage = awaitScreen(navHost, R.id.customBehaviorView)
        // The triage choices may appear after the screen does, so the test waits for the text
        // before clicking it.
        pumpUntil { "Another way" in com.belsaro.texts(triage.requireView()) }
        clickText(triage.requireView(), "Another way")
        awaitForm(navHost)
        type(navHost.current()!!, "Acme")
        tap((navHost.current() as FormFragment).binding.submitButton)
        pumpUntil { (navHost.current() as? FormFragment)?.formState?.pageIndex == 1 && navHost.current()!!.view != null }
        tap(allViews(navHost.current()!!.requireView()).filterIsInstance<BelsaroHintView>().single())
        val picker = awaitScreen(navHost, R.id.optionPicker) as OptionPickerFragment
        // Picks the first option, which fills the second page's only required choice.
        tap(list(picker).getChildAt(0))
        awaitForm(navHost)
        // The second submit ends the questionnaire and leads to the success screen.
        tap((navHost.current() as FormFragment).binding.submitButton)

        val success = awaitScreen(navHost, R.id.docUploadSuccess)
        assertTrue("Thanks" in com.belsaro.texts(success.requireView()))
        // The account created for the one submission is attached to item-form on the stub, not to
        // item-triage.
        assertEquals("item-form", stub.account(submitted.single().accountId)!!["item"].asString)
        clickText(success.requireView(), success.getString(BelsaroStringIds.formSuccessButton))
        // The success button closes the link once and sends no further submission.
        assertEquals(1, closed)
        assertEquals(1, submitted.size)
    }

    @Test
    fun theDetailsOfAFailedFormLoadAreShownFromTheErrorScreenAndCopiedToTheClipboard() {
        // The customization names a form template that the server does not have: loading it fails with a 404.
        noLinkItemFlow("doc_upload_form", "template-missing")
        val navHost = start()
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        takeCantFind(navHost.current() as SearchFragment)
        val error = awaitScreen(navHost, R.id.clientErrorFragment) as ErrorFragment
        // A failed template load shows the details button on the error screen.
        assertEquals(View.VISIBLE, error.binding.errorDetailsButton.visibility)

        tap(error.binding.errorDetailsButton)
        val details = awaitScreen(navHost, R.id.errorDetailsFragment) as ErrorDetailsFragment
        val shown = details.binding.messageText.text.toString()
        // The details text equals the errorDetails of the single LinkError passed to onError, and
        // it names the 404; shown doubles as the assertion message.
        assertEquals(errors.single().errorDetails, shown)
        assertTrue(shown, "Response code: 404" in shown)

        tap(details.binding.rightButton)
        val clipboard = details.requireContext().getSystemService(ClipboardManager::class.java)
        // The clipboard entry carries this fixed label, and its first item is exactly the shown
        // text.
        assertEquals("belsaro_sdk_debug_info", clipboard.primaryClip!!.description.label)
        assertEquals(shown, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copy button makes way for the "copied" badge for two seconds.
        assertEquals(View.GONE, details.binding.rightButton.visibility)
        assertEquals(View.VISIBLE, details.binding.leftButton.visibility)
        // Advancing the looper's clock by two seconds runs the delayed restore of the copy button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, details.binding.rightButton.visibility)

        // Back leads to the error screen; its button, for an HTTP error other than 403, goes back a step (to the
        // form, over which the error opened), not out of the link.
        navHost.requireActivity().onBackPressedDispatcher.onBackPressed()
        val again = awaitScreen(navHost, R.id.clientErrorFragment) as ErrorFragment
        tap(again.binding.button)
        // Waits until navigation has left the error screen, then checks that it landed on the
        // form.
        pumpUntil { navHost.navController.currentDestination?.id != R.id.clientErrorFragment }
        assertEquals(R.id.formFragment, navHost.navController.currentDestination?.id)
        assertEquals(0, closed)
        // The whole flow raised one error and never closed the link.
        assertEquals(1, errors.size)
    }
}
