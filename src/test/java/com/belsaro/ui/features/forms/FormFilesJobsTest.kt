/*
 * Exercises the file list of a doc-upload form's file field through the full activity.
 * openFileField sets the stub's customization to a doc-upload template, has the stub report
 * uploads as available at once, passes intro and search, and taps the form's pay-stub field. The
 * Compose screens are read and driven through their semantics nodes, and bottom sheets are reached
 * through the window manager's list of root views. pick chains the add button, the source sheet,
 * the content picker (answered through Robolectric's shadow activity) and the preview's confirm.
 * Tests then check the uploads recorded by the stub and the list kept in the fragment's view
 * model.
 */
package com.belsaro.ui.features.forms

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.R
import com.belsaro.current
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.semanticsNodes
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.texts
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.takeCantFind
import com.belsaro.ui.features.search.SearchFragment
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The files of a doc-upload form's file field (FormFilesFragment), reached from BelsaroLink.start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FormFilesJobsTest {

    private val stub = LinkApiStub().start()
    private var run: ActivityController<BelsaroMainActivity>? = null

    @After
    fun tearDown() = endLink(run, stub)

    /** Intro, search's "can't find" (a doc-upload form), then a tap on the form's pay-stub field. */
    private fun openFileField(): NavHostFragment {
        stub.customization.getAsJsonObject("body").add("no_link_item_flow", JsonObject().apply {
            addProperty("enabled", true); addProperty("template", "template-paystub"); addProperty("behaviour", "doc_upload_form")
        })
        // A row's spinner (uploading, or not yet available) keeps Robolectric's looper busy for good
        // while it shows: the stand-in answers uploads as available at once.
        stub.documentsAvailableAtOnce = true
        // startLink with the stub alone, and the controller is kept for tearDown.
        val navHost = startLink(stub).also { run = it }.navHost
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        pumpUntil { (navHost.current() as? SearchFragment)?.view != null }
        takeCantFind(navHost.current() as SearchFragment)
        pumpUntil { (navHost.current() as? FormFragment)?.formState?.let { it.formState != null && it.loadingState.value == true } == true }
        click(navHost.requireView(), "Pay stubs")
        // Waits until the files fragment has a view and shows its add label, so the first pick
        // finds something to click.
        pumpUntil { (navHost.current() as? FormFilesFragment)?.view != null && "Add a pay stub" in screen(navHost) }
        return navHost
    }

    private fun screen(navHost: NavHostFragment) = texts(navHost.requireView())

    /** As clickText, but then lets time pass rather than idling: an upload's spinner never lets the looper idle. */
    private fun click(view: View, text: String) {
        // Flattens a node and all its descendants, depth first.
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // A node qualifies only if it has a click action and it or a descendant holds exactly this
        // text. The first match in semanticsNodes order is clicked; if none matches, the error
        // lists the screen's texts.
        semanticsNodes(view).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }?.click() ?: throw AssertionError("no \"$text\" in ${texts(view)}")
    }

    /** The views of every window (the sheets open in windows of their own). */
    private fun windows(): List<View> {
        // WindowManagerGlobal is reached by reflection: its instance's mViews list holds the root
        // view of each window, sheets included. The list is copied so that windows opening or
        // closing do not disturb the caller's iteration.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun clickInSheet(text: String) {
        // last takes the most recently added window showing the text, the newest sheet when
        // several show it.
        pumpUntil { windows().any { text in texts(it) } }
        click(windows().last { text in texts(it) }, text)
    }

    /** The add button, "document" in the source sheet, the picker's answer, then confirm in the preview. */
    private fun pick(navHost: NavHostFragment, addLabel: String, name: String) {
        click(navHost.requireView(), addLabel)
        clickInSheet(navHost.getString(R.string.formsFileSourceDocument))
        // The source sheet's state lives in the files view model; the content request is read only
        // once the sheet has been dismissed.
        val sheet = (navHost.current() as FormFilesFragment).viewModel.value.formsFileSourcePickerBottomSheetState
        pumpUntil { sheet.state.value == BottomSheetState.DISMISSED }
        val activity = navHost.requireActivity()
        // The picked document is an eight-byte file in the cache directory under the given name;
        // only that name is checked later.
        val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(8) { it.toByte() }) }
        // Robolectric recorded the startActivityForResult call. It must be a GET_CONTENT request,
        // and it is answered with RESULT_OK and the file's uri.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        pumpUntil { (navHost.current() as? FormFilePreviewFragment)?.view != null }
        click(navHost.requireView(), navHost.getString(R.string.confirm))
        // The pick is done once the list is back and shows the file's name.
        pumpUntil { (navHost.current() as? FormFilesFragment)?.view != null && name in screen(navHost) }
    }

    /** The clickable node of the listed file's row, and the clickable at the row's end (the delete icon). */
    private fun row(navHost: NavHostFragment, name: String): Pair<SemanticsNode, SemanticsNode?> {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun SemanticsNode.hasText() = nodes(this).any { it.config.getOrNull(SemanticsProperties.Text) != null }
        val all = semanticsNodes(navHost.requireView())
        // The first node whose text equals the name exactly gives the row's vertical extent.
        val title = all.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == name } == true }.boundsInRoot
        val clickable = all.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // The row is the last clickable whose subtree holds the name.
        val row = clickable.last { r -> nodes(r).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == name } == true } }
        // The icon is a clickable with no text anywhere below it whose center lies within 60
        // pixels of the title's span; of those, the rightmost is chosen. For example, a title
        // spanning y 200 to 240 accepts centers from 140 to 300.
        val icon = clickable.filter { !it.hasText() && it.boundsInRoot.center.y in (title.top - 60)..(title.bottom + 60) }
            .maxByOrNull { it.boundsInRoot.left }
        return row to icon
    }

    private fun SemanticsNode.click() {
        // Calls the OnClick action directly, with no touch; action!! fails if the action has no
        // lambda. The 100 ms advance then lets the work it queued run.
        config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
    }

    /**
     * The stub's upload log: POST requests whose path ends with link/v2/user-documents, which
     * leaves out the consent request ending in user-documents/consent.
     */
    private fun uploaded() = stub.requests.filter { it.method == "POST" && it.path!!.endsWith("link/v2/user-documents") }

    @Test
    fun twoPickedDocumentsAreUploadedListedAndAFailedOneIsDeleted() {
        val navHost = openFileField()
        pick(navHost, "Add a pay stub", "paystub-may.png")
        pick(navHost, "Add another pay stub", "paystub-june.png")
        pumpUntil { uploaded().size == 2 }
        // Every upload was sent as a multipart form.
        assertTrue(uploaded().all { it.getHeader("Content-Type")!!.startsWith("multipart/form-data") })
        assertTrue(screen(navHost).containsAll(listOf("paystub-may.png", "paystub-june.png")))

        // A failed upload offers the delete icon; the delete sheet's button removes it from the list.
        stub.failUploadsOf = "paystub-july.png"
        pick(navHost, "Add another pay stub", "paystub-july.png")
        pumpUntil { navHost.getString(R.string.documentFailedUploading) in screen(navHost) }
        assertTrue(navHost.getString(R.string.documentFailedUploading) in screen(navHost))
        // second is the delete icon; !! fails if no icon was found on the row.
        row(navHost, "paystub-july.png").second!!.click()
        clickInSheet(navHost.getString(R.string.deleteDocumentButton))
        pumpUntil { "paystub-july.png" !in screen(navHost) }
        // Only the two good files remain in the view model's fieldsState, in the order they were
        // picked.
        assertEquals(listOf("paystub-may.png", "paystub-june.png"),
            (navHost.current() as FormFilesFragment).viewModel.value.fieldsState.value.map { it.name })
    }

    @Test
    fun aFailedUploadIsShownAsFailedAndATapRetriesIt() {
        val navHost = openFileField()
        stub.failUploadsOf = "paystub-may.png"
        pick(navHost, "Add a pay stub", "paystub-may.png")
        val failed = navHost.getString(R.string.documentFailedUploading)
        pumpUntil { failed in screen(navHost) }
        assertTrue(failed in screen(navHost))

        // The stand-in takes the file now; a tap on the failed row uploads it again.
        stub.failUploadsOf = null
        // Counts uploads before the retry, so the wait needs a new request as well as the failed
        // text gone.
        val tries = uploaded().size
        row(navHost, "paystub-may.png").first.click()
        pumpUntil { uploaded().size > tries && failed !in screen(navHost) }
        assertTrue(failed !in screen(navHost))
        assertEquals(listOf("paystub-may.png"), (navHost.current() as FormFilesFragment).viewModel.value.fieldsState.value.map { it.name })
    }

    @Test
    fun doneReturnsToTheFormWithTheFieldsFiles() {
        val navHost = openFileField()
        pick(navHost, "Add a pay stub", "paystub-may.png")
        pumpUntil { uploaded().size == 1 }

        // The button under the list ends the field's files, not the Link session: the form shows again, holding them.
        click(navHost.requireView(), navHost.getString(BelsaroStringIds.defaultDoneButtonTitle))
        pumpUntil(10) { navHost.current() is FormFragment }
        // The activity is not finishing, so the link stays open.
        assertFalse(run!!.get().isFinishing)
        val form = navHost.current() as FormFragment
        // The form's paystubs field holds the one uploaded file, checked by name.
        assertEquals(listOf("paystub-may.png"), form.formState.formFields["paystubs"]!!.files.map { it.name })
    }
}
