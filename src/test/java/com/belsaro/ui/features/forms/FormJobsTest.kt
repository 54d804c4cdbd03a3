/*
 * Drives the form screens through the public BelsaroLink.start entry, using its own helpers.
 * userToken builds an unsigned token. startAtForm starts the link from a plain host activity,
 * builds BelsaroMainActivity from the intent it launched, and walks intro and search's "can't
 * find" up to a loaded form. Tests then call handler objects such as FormValueSetter,
 * DocumentListEntryHandler and DoneClickAction directly on the fragments' state instead of
 * tapping. Submissions and closes are recorded by the LinkConfig callbacks in submitted and
 * closed.
 */
package com.belsaro.ui.features.forms

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroLink
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.common.OptionPickerFragment
import com.belsaro.ui.features.common.OptionPickerSelectionHandler
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.takeCantFind
import com.belsaro.reportErrorsToStandIn
import com.belsaro.ui.features.search.SearchFragment
import com.belsaro.FormData
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.Base64

/** The form screens, reached from BelsaroLink.start through search's "can't find" against the Link API stand-in. */
// Native graphics: the form's exit transition draws its Compose icons into a bitmap, which legacy graphics can't make.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormJobsTest {

    private val stub = LinkApiStub().start()
    private var opened: ActivityController<BelsaroMainActivity>? = null
    private val submitted = mutableListOf<FormData>()
    private var closed = 0

    /**
     * Set in init, before any test method runs: activity contexts are turned on, analytics are
     * sent to the stub, and errors are routed to it.
     */
    init {
        System.setProperty("robolectric.createActivityContexts", "true")
        System.setProperty("belsaro.analytics.url", "${stub.url}/")
        reportErrorsToStandIn()
    }

    @After
    fun tearDown() {
        // Ends the activity only if it is not already destroyed, then closes the link, flushes the
        // looper and stops the server.
        opened?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        BelsaroLink.close()
        shadowOf(Looper.getMainLooper()).idle()
        stub.stop()
    }

    /**
     * Builds an unsigned JWT. It joins a base64url header naming alg none and a payload with
     * client_id c, user_id u and an expiry one hour ahead in epoch seconds, and it ends with a dot
     * and an empty signature.
     */
    private fun userToken(): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val exp = System.currentTimeMillis() / 1000 + 3600
        return enc.encodeToString("""{"alg":"none"}""".toByteArray()) + "." +
            enc.encodeToString("""{"client_id":"c","user_id":"u","exp":$exp}""".toByteArray()) + "."
    }

    private fun pumpUntil(done: () -> Boolean) {
        // Polls for up to ten seconds, advancing the looper's clock 100 ms a round so delayed
        // tasks run. The final one-second advance happens whether or not done became true, so
        // callers assert afterwards.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The host's primary navigation fragment is the destination currently shown.
     */
    private fun NavHostFragment.current() = childFragmentManager.primaryNavigationFragment

    private fun tap(view: View) {
        // A down and then an up at the view's center, 50 ms apart, with the looper advanced in
        // between so press handling can run.
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the SDK with the given no-link-item behaviour, goes on to search and takes "can't find". */
    private fun startAtForm(behaviour: String, template: String): NavHostFragment {
        stub.customization.getAsJsonObject("body").add("no_link_item_flow", JsonObject().apply {
            addProperty("enabled", true); addProperty("template", template); addProperty("behaviour", behaviour)
        })
        // BelsaroLink.start needs an activity to launch from; the intent it started is read from
        // the host's shadow and used to build BelsaroMainActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        BelsaroLink.start(host, LinkConfig(userToken = userToken(), sandbox = true).apply {
            apiHost = "${stub.url}/"
            onFormSubmitted = { submitted += it }
            onDocumentsSubmitted = { submitted += it }
            onClose = { closed++ }
        })
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(BelsaroMainActivity::class.java, intent).also { opened = it }.setup().get()
        // Waits until the progress bar is hidden or absent.
        pumpUntil { activity.findViewById<View>(R.id.progressBar)?.visibility != View.VISIBLE }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { navHost.current() is SearchFragment && navHost.current()!!.view != null }
        takeCantFind(navHost.current() as SearchFragment)
        // The form is loaded once loadingState turns true: a doc-upload form gets its template before its
        // uploaded documents, and builds its fields only after both.
        pumpUntil { (navHost.current() as? FormFragment)?.formState?.let { it.formState != null && it.loadingState.value == true } == true }
        return navHost
    }

    private fun form(navHost: NavHostFragment) = navHost.current() as FormFragment

    /** Types into a field as FormContent's text field does. */
    private fun type(form: FormFragment, key: String, value: String) = FormValueSetter(form.formState)(key, value)

    @Test
    fun aQuestionnaireOfTwoPagesIsFilledAndSubmitted() {
        val navHost = startAtForm("income_source_form", "template-questionnaire")
        var form = form(navHost)
        assertEquals(R.id.formFragment, navHost.navController.currentDestination?.id)
        // The first page shows only the employer field.
        assertEquals(setOf("employer"), form.formState.getPageFields().keys)

        // An empty required field is refused on the first page.
        tap(form.binding.submitButton)
        assertNotNull(form.formState.formFields["employer"]!!.error)
        assertEquals(0, form.formState.pageIndex)

        type(form, "employer", "Acme")
        tap(form.binding.submitButton)
        // Passing the page puts a new form fragment in place, so the wait is for a different
        // instance with a view, and the local form is refreshed.
        pumpUntil { form(navHost) !== form && form(navHost).view != null }
        form = form(navHost)
        assertEquals(1, form.formState.pageIndex)
        assertEquals("Send", form.binding.submitButton.text)

        // The selector opens the option picker; the picked option comes back into the field.
        DocumentListEntryHandler(form)("frequency" to form.formState.formFields["frequency"]!!)
        pumpUntil { navHost.current() is OptionPickerFragment && navHost.current()!!.view != null }
        val picker = navHost.current() as OptionPickerFragment
        assertEquals(listOf("weekly", "monthly"), picker.args.options.map { it.title })
        // Index 1 is monthly, given the order asserted just above.
        OptionPickerSelectionHandler(picker)(picker.args.options[1])
        pumpUntil { (navHost.current() as? FormFragment)?.view != null }
        form = form(navHost)
        assertEquals("monthly", form.formState.formFields["frequency"]!!.value)
        tap(form.binding.submitButton)
        pumpUntil { navHost.current() is FormSuccessFragment && navHost.current()!!.view != null }
        val account = stub.account(submitted.single().accountId)!!
        assertEquals("item-form", account["item"].asString)
        // The notes field, left empty, carries no error after the submit.
        assertNull(form.formState.formFields["notes"]!!.error)

        // The success screen shows the template's title. With several items more can be linked,
        // so Done goes back to the search and the link stays open.
        val success = navHost.current() as FormSuccessFragment
        assertEquals("Thanks", success.viewModel.title)
        assertTrue(success.viewModel.canUploadDocument)
        // Runs the success screen's Done action with its view model and the main activity.
        DoneClickAction(success.viewModel, navHost.requireActivity() as BelsaroMainActivity)()
        pumpUntil { navHost.current() !is FormSuccessFragment }
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
        assertEquals(0, closed)
    }

    @Test
    fun aDocUploadFormRefusesMissingDocumentsThenUploadsOneAndPostsTheConsent() {
        val navHost = startAtForm("doc_upload_form", "template-paystub")
        val form = form(navHost)
        assertEquals(setOf("employer", "paystubs"), form.formState.getPageFields().keys)

        type(form, "employer", "Acme")
        tap(form.binding.submitButton)
        // Submitting without a document sets an error on the file field and sends no consent
        // request.
        assertNotNull(form.formState.formFields["paystubs"]!!.error)
        assertTrue(stub.requests.none { it.path!!.endsWith("consent") })

        // A document for the file field goes up as a multipart upload and comes back into the field.
        val file = java.io.File.createTempFile("paystub", ".pdf").apply { writeText("%PDF-1.4 paystub") }
        // addFile uploads the temp file for the paystubs key; the wait ends once the field lists
        // it.
        form.formState.docUploadUseCase.addFile("paystubs", Uri.fromFile(file), true)
        pumpUntil { form.formState.formFields["paystubs"]!!.files.isNotEmpty() }
        assertEquals(file.name, form.formState.formFields["paystubs"]!!.files.single().name)

        tap(form.binding.submitButton)
        pumpUntil { navHost.navController.currentDestination?.id == R.id.docUploadAdditionalDetails }
        // The user id u matches the user_id in the token built by userToken.
        assertEquals("u", submitted.single().userId)
        // After the documents are submitted, the consent is posted to user-documents/consent.
        assertTrue(stub.requests.any { it.method == "POST" && it.path!!.endsWith("user-documents/consent") })
    }
}
