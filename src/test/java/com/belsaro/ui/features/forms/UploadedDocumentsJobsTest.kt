package com.belsaro.ui.features.forms

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.di.AppKoin
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.R
import com.belsaro.clickShown
import com.belsaro.clickText
import com.belsaro.current
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.startLink
import com.belsaro.stub.LinkApiStub
import com.belsaro.tap
import com.belsaro.texts
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.RemoteFileId
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.features.search.SearchFragment
import com.belsaro.ui.features.userprofile.UserProfileFragment
import com.belsaro.ui.global.AppState
import com.belsaro.LinkConfig
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import java.io.File

/** The uploaded-documents list, reached from BelsaroLink.start through the profile against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UploadedDocumentsJobsTest {

    private val stub = LinkApiStub().start()
    private var run: ActivityController<BelsaroMainActivity>? = null
    private val token = jwt()

    @After
    fun tearDown() = endLink(run, stub)

    private fun post(path: String, body: okhttp3.RequestBody) = OkHttpClient().newCall(Request.Builder().url("${stub.url}/link/v2/$path")
        .header("Authorization", "Bearer $token").post(body).build()).execute().close()

    /** A user with a linked account who gave the documents consent and has uploaded [files]. */
    private fun userWithDocuments(vararg files: String) {
        post("accounts", """{"item": "item-acme", "credentials": {"username": "a", "password": "b"}}""".toRequestBody("application/json".toMediaType()))
        post("user-documents/consent", ByteArray(0).toRequestBody())
        files.forEach { name ->
            post("user-documents", MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("category", "paystubs")
                .addFormDataPart("file", name, "png".toRequestBody("image/png".toMediaType())).build())
        }
    }

    /** Continue, search's connections badge, then the profile's documents row, as a user goes. */
    private fun openList(): Pair<NavHostFragment, UploadedDocumentsListFragment> {
        val navHost = startLink(stub, LinkConfig(userToken = token, sandbox = true)).also { run = it }.navHost
        tap((navHost.current() as IntroFragment).binding.primaryButton)
        val badge = { (navHost.current() as? SearchFragment)?.takeIf { it.view != null }?.binding?.navigationBar?.binding?.connectionsBadge }
        pumpUntil(20) { badge()?.visibility == View.VISIBLE }
        badge()!!.performClick()
        // The profile offers the documents when the user's documents consent (users/me) was known as it opened: the first
        // visit fetches it, so the user goes back and opens the profile again.
        pumpUntil(20) { stub.requests.any { it.path!!.endsWith("users/me") } && AppKoin.getKoin().get<AppState>().isRefreshing }
        run!!.get().onBackPressedDispatcher.onBackPressed()
        pumpUntil(20) { badge()?.visibility == View.VISIBLE }
        badge()!!.performClick()
        pumpUntil(20) { (navHost.current() as? UserProfileFragment)?.viewModel?.value?.selectedItem?.value != null }
        clickText(navHost.current()!!.requireView(), navHost.getString(BelsaroStringIds.documentsTitle))
        pumpUntil { (navHost.current() as? UploadedDocumentsListFragment)?.viewModel?.isSubmittingFlow?.value == false }
        val list = navHost.current() as UploadedDocumentsListFragment
        pumpUntil { list.viewModel.documentsFlow.value.isNotEmpty() }
        return navHost to list
    }

    @Test
    fun twoDocumentsAreListedPreviewedDeletedOneThenAll() {
        userWithDocuments("a.png", "b.png")
        val (navHost, list) = openList()
        assertEquals(R.id.docUploadFragment, navHost.navController.currentDestination?.id)
        val files = list.viewModel.documentsFlow.value.flatMap { it.items }
        assertEquals(listOf(FileStatus.Available, FileStatus.Available), files.map { it.status })

        // A tap on a document (the row's click, as the list binds it) opens its preview; its delete removes it on the
        // server and goes back to the list.
        FileItemClickLambda(list.viewModel, NavigateToDocUploadAction(list))(files.first())
        pumpUntil { navHost.current() is UploadedDocumentPreviewFragment }
        val preview = (navHost.current() as UploadedDocumentPreviewFragment).viewModel.value
        assertEquals("a.png", preview.uploadItem.title)
        SelectFileIdAction(preview)()
        // The sheet's button, as the preview binds it.
        ActionThenCallback(preview.deleteBottomSheetState, DeleteDocumentAction(preview, {}, PopBackStackReference(navHost.navController)))()
        pumpUntil { navHost.current() is UploadedDocumentsListFragment }
        assertTrue(stub.requests.any { it.method == "DELETE" && it.path!!.endsWith("user-documents/${(files.first().fileId as RemoteFileId).id}") })

        // Delete all asks first, then removes every document and shows the "documents deleted" screen.
        val again = navHost.current() as UploadedDocumentsListFragment
        pumpUntil(20) { again.viewModel.documentsFlow.value.flatMap { it.items }.map { it.name } == listOf("b.png") }
        assertEquals(listOf("b.png"), again.viewModel.documentsFlow.value.flatMap { it.items }.map { it.name })
        clickText(again.requireView(), navHost.getString(R.string.delete_all_documents))
        assertEquals(BottomSheetState.VISIBLE, again.viewModel.uploadedDocumentsDeleteAllSheetState.state.value)
        // The sheet is tracked as it opens.
        pumpUntil(10) { stub.analyticsEvents.any { it.second.toString().contains("Deleting All Documents") } }
        assertTrue(stub.analyticsEvents.any { it.second.toString().contains("Deleting All Documents") })
        // The sheet's button, as the list binds it.
        UploadCompletionAction(again.viewModel.uploadedDocumentsDeleteAllSheetState,
            RemoveAllDocumentsClickLambda(false, again.viewModel, again.UploadedDocsDeepLinkClick()))()
        pumpUntil { navHost.navController.currentDestination?.id == R.id.uploadedDocumentPreviewNext }
        assertEquals(R.id.uploadedDocumentPreviewNext, navHost.navController.currentDestination?.id)
        assertTrue(stub.requests.any { it.method == "DELETE" && it.path!!.endsWith("link/v2/user-documents") })
    }

    @Test
    fun atTheLimitNoMoreCanBeUploaded() {
        stub.customization.getAsJsonObject("internal").getAsJsonObject("forms").addProperty("additional_doc_upload_max_items", 2)
        userWithDocuments("a.png", "b.png")
        val (navHost, list) = openList()
        // The list offers no "upload more" once the user's documents reach the limit.
        assertFalse(list.viewModel.canAddMoreFlow.value)
        assertEquals(2, list.viewModel.documentsFlow.value.sumOf { it.items.size })
    }

    /** "Upload more": the document's type, "document" as its source, the picker's answer, then confirm in the preview. */
    private fun uploadMore(navHost: NavHostFragment, name: String) {
        clickText(navHost.current()!!.requireView(), navHost.getString(R.string.uploaded_upload_more))
        clickShown("Pay stubs")
        clickShown(navHost.getString(R.string.formsFileSourceDocument))
        val activity = run!!.get()
        val file = File(activity.cacheDir, name).apply { writeBytes(ByteArray(8) { it.toByte() }) }
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        pumpUntil { (navHost.current() as? FormFilePreviewFragment)?.view != null }
        clickText(navHost.current()!!.requireView(), navHost.getString(R.string.confirm))
        pumpUntil { (navHost.current() as? UploadedDocumentsListFragment)?.view?.let { name in texts(it) } == true }
    }

    @Test
    fun backFromTheListDropsAFailedUploadAndReturnsToTheProfile() {
        stub.documentsAvailableAtOnce = true
        userWithDocuments("a.png")
        val (navHost, _) = openList()
        // The stand-in refuses the file that the user adds.
        stub.failUploadsOf = "b.png"
        uploadMore(navHost, "b.png")
        val failed = navHost.getString(R.string.documentFailedUploading)
        pumpUntil { failed in texts(navHost.current()!!.requireView()) }
        assertTrue(failed in texts(navHost.current()!!.requireView()))

        // Back (the system's; the top bar's icon presses it): the failed upload is dropped and the list, opened from
        // the profile, leaves to it.
        run!!.get().onBackPressedDispatcher.onBackPressed()
        pumpUntil { navHost.current() is UserProfileFragment }
        assertEquals(R.id.profileFragment, navHost.navController.currentDestination?.id)

        // Opened again, the list holds the documents and the next one added, not the failed one.
        clickText(navHost.current()!!.requireView(), navHost.getString(BelsaroStringIds.documentsTitle))
        pumpUntil { (navHost.current() as? UploadedDocumentsListFragment)?.viewModel?.isSubmittingFlow?.value == false }
        uploadMore(navHost, "c.png")
        val list = navHost.current() as UploadedDocumentsListFragment
        pumpUntil { list.viewModel.documentsFlow.value.flatMap { it.items }.any { it.name == "c.png" && it.status == FileStatus.Available } }
        assertEquals(setOf("a.png", "c.png"), texts(navHost.current()!!.requireView()).filter { it.endsWith(".png") }.toSet())
    }
}
