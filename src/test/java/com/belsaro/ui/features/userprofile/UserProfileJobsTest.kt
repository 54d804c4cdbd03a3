/*
 * Covers the user profile, reached the way a user reaches it. userWithAccounts edits LinkApiStub's
 * customization and posts linked accounts over HTTP before the SDK starts. openProfile then starts
 * Link, taps the intro's Continue and search's connections badge, and returns the nav host and the
 * profile fragment. Tests read the profile view model's items, status card and screen state, and
 * fire the card's button the way the screen binds it. The document and file preview screens are
 * reached by navigating to their ids and invoking their actions directly.
 */
package com.belsaro.ui.features.userprofile

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.belsaro.BelsaroMainActivity
import com.belsaro.LinkConfig
import com.belsaro.R
import com.belsaro.data.network.jwt
import com.belsaro.endLink
import com.belsaro.navHost
import com.belsaro.pumpUntil
import com.belsaro.ui.features.connection.awaitScreen
import com.belsaro.startLink
import com.belsaro.tap
import com.belsaro.stub.LinkApiStub
import com.belsaro.ui.features.intro.IntroFragment
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.features.search.SearchFragment
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.google.gson.JsonParser
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroViewIds
import com.belsaro.di.AppKoin
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.features.forms.ActionThenCallback
import com.belsaro.ui.features.forms.AttachmentState
import com.belsaro.ui.features.forms.DeleteDocumentAction
import com.belsaro.ui.features.forms.PopBackStackReference
import com.belsaro.ui.features.forms.SelectFileIdAction
import com.belsaro.ui.features.forms.UploadedDocumentItem
import com.belsaro.ui.features.forms.UploadedDocumentPreviewFragment
import com.belsaro.ui.features.forms.FormFilePreviewFragment
import com.belsaro.ui.features.forms.PopBackStackFunction
import com.belsaro.ui.features.forms.ViewerPathSetter
import android.net.Uri
import androidx.core.os.bundleOf
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The user profile, reached from BelsaroLink.start against the Link API stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserProfileJobsTest {

    private val stub = LinkApiStub().start()
    private var run: ActivityController<BelsaroMainActivity>? = null
    /**
     * One token serves both the HTTP calls that create accounts and the SDK config, so the posted
     * accounts belong to the signed-in user.
     */
    private val token = jwt()
    /**
     * start() copies this value into LinkConfig, so a test must set it before openProfile; later
     * changes don't reach the running SDK.
     */
    private var onClose: (() -> Unit)? = null

    @After
    fun tearDown() = endLink(run, stub)

    /** The customization turns the employment-history flow on, and the user already has [items] linked. */
    private fun userWithAccounts(minMonths: Int, vararg items: String, history: Boolean = true) {
        // minMonths and history are put into the JSON text. min_employment_length_label stays "12
        // months" whatever minMonths is, so with 36 the label still reads 12 months.
        stub.customization.getAsJsonObject("body").add("employment_history_flow", JsonParser.parseString(
            """{"enabled": $history, "min_employment_length": $minMonths, "min_employment_length_label": "12 months",
               "intro_title": "Your work history", "intro_subtitle": "", "intro_primary_button_title": "Continue",
               "doc_upload_enabled": true, "doc_upload_button_title": "Upload documents"}"""))
        val http = OkHttpClient()
        // Links each item with one POST to accounts using fixed credentials. The response is only
        // closed, and the result of each link follows stub.nextOutcome.
        items.forEach { item ->
            val body = """{"item": "$item", "credentials": {"username": "a", "password": "b"}}"""
            http.newCall(Request.Builder().url("${stub.url}/link/v2/accounts").header("Authorization", "Bearer $token")
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
    }

    /**
     * Keeps the controller in run so tearDown can end it.
     */
    private fun start(): NavHostFragment =
        startLink(stub, LinkConfig(userToken = token, sandbox = true).apply { onClose = this@UserProfileJobsTest.onClose })
            .also { run = it }.navHost

    /** From the start to the profile as a user goes: Continue, then search's connections badge. */
    private fun openProfile(minMonths: Int, vararg items: String, history: Boolean = true): Pair<NavHostFragment, UserProfileFragment> {
        userWithAccounts(minMonths, *items, history = history)
        val navHost = start()
        tap((navHost.childFragmentManager.primaryNavigationFragment as IntroFragment).binding.primaryButton)
        // A lambda re-run on every poll. It yields null until a SearchFragment with a view is the
        // primary navigation fragment, then yields that fragment's connections badge.
        val badge = { (navHost.childFragmentManager.primaryNavigationFragment as? SearchFragment)?.view?.let { _ ->
            (navHost.childFragmentManager.primaryNavigationFragment as SearchFragment).binding.navigationBar.binding.connectionsBadge } }
        pumpUntil { badge()?.visibility == View.VISIBLE }
        // Clicked only once visible; the profile destination is then awaited and asserted.
        badge()!!.performClick()
        pumpUntil { navHost.navController.currentDestination?.id == R.id.profileFragment }
        assertEquals(R.id.profileFragment, navHost.navController.currentDestination?.id)
        return navHost to navHost.childFragmentManager.primaryNavigationFragment as UserProfileFragment
    }

    /** The status card's button, as the screen binds it. */
    private fun pressCardButton(profile: UserProfileFragment) =
        DetailsClickAction(StatusResultHandler(profile), profile.viewModel.value.statusCard.value)()

    @Test
    fun startOpensTheProfileWithTheUsersAccountsAndTheirIdentities() {
        val (_, profile) = openProfile(12, "item-acme", "item-globex")
        val vm = profile.viewModel.value
        // Waits until both items are present and none is still loading, so names and details are
        // final.
        pumpUntil { vm.items.value.size == 2 && vm.items.value.none { it.isLoading } }
        // Sorted, so the check does not depend on list order.
        assertEquals(listOf("Acme Corp", "Globex"), vm.items.value.map { it.linkItemName }.sorted())
        assertTrue(vm.items.value.all { it.details == Text("12 months") })
    }

    @Test
    fun enoughHistoryShowsTheSuccessCardWhoseButtonClosesLinkOnce() {
        // Counts the calls, so the assert shows the button closes Link exactly once.
        var closed = 0
        onClose = { closed++ }
        // With 12 months required, the card comes out as SUCCESS.
        val (_, profile) = openProfile(12, "item-acme")
        pumpUntil { profile.viewModel.value.statusCard.value != null }
        assertEquals(AnalysisStatus.SUCCESS, profile.viewModel.value.statusCard.value!!.state)
        pressCardButton(profile)
        // Runs the queued main-looper work so the close and the activity finish happen before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertTrue(run!!.get().isFinishing)
    }

    @Test
    fun tooLittleHistoryOffersDocumentsAndTheButtonGoesBackToSearch() {
        // With 36 months required, the card is INSUFFICIENT_DATA and carries the customization's
        // doc_upload_button_title.
        val (navHost, profile) = openProfile(36, "item-acme")
        pumpUntil { profile.viewModel.value.statusCard.value != null }
        val card = profile.viewModel.value.statusCard.value!!
        assertEquals(AnalysisStatus.INSUFFICIENT_DATA, card.state)
        assertEquals(Text("Upload documents"), card.docUploadButtonText)
        pressCardButton(profile)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.searchFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun anAccountWithoutIdentityEndsOnTheTimeoutCard() {
        // The account posted next gets the MFA outcome, so the profile ends on the TIMEOUT card
        // with the default text state.
        stub.nextOutcome = LinkApiStub.Outcome.MFA
        val (_, profile) = openProfile(12, "item-acme")
        val vm = profile.viewModel.value
        pumpUntil { vm.statusCard.value?.state == AnalysisStatus.TIMEOUT }
        assertEquals(AnalysisStatus.TIMEOUT, vm.statusCard.value!!.state)
        assertEquals(UserProfileState.DEFAULT_TEXT_STATE, vm.screen.value)
        // The single item's details show the action-required string instead of a length label.
        assertEquals(Resource(R.string.link_status_action_required), vm.items.value.single().details)
    }

    @Test
    fun aDocumentOpensInThePreviewWhoseDeleteRemovesItFromTheServer() {
        val (navHost, profile) = openProfile(12, "item-acme")
        // Posts a paystubs image straight to the stub's user-documents endpoint and reads the new
        // id from user_document in the reply.
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("category", "paystubs")
            .addFormDataPart("file", "paystub.png", "png".toRequestBody("image/png".toMediaType())).build()
        val id = OkHttpClient().newCall(Request.Builder().url("${stub.url}/link/v2/user-documents")
            .header("Authorization", "Bearer $token").post(upload).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["user_document"].asString }
        // A tap on a listed document stores it for the preview and takes the list's docUpload action.
        AppKoin.getKoin().get<AttachmentState>().attachment = UploadedDocumentItem(id, "paystub.png", Text(""), "${stub.url}/files/$id")
        // The preview reads the attachment stored just above, so it must be set before navigating.
        profile.findNavController().navigate(BelsaroViewIds.docUpload)
        pumpUntil { navHost.childFragmentManager.primaryNavigationFragment is UploadedDocumentPreviewFragment }
        val vm = (navHost.childFragmentManager.primaryNavigationFragment as UploadedDocumentPreviewFragment).viewModel.value
        assertEquals("paystub.png", vm.uploadItem.title)
        assertEquals("${stub.url}/files/$id", vm.imageUrl)

        // Selecting the file shows the delete sheet; the assert checks that it is VISIBLE.
        SelectFileIdAction(vm)()
        assertEquals(BottomSheetState.VISIBLE, vm.deleteBottomSheetState.state.value)
        // Runs the sheet's action, then the delete, whose back step pops the nav controller. The
        // test then waits for the DELETE request and for the profile to be current again.
        ActionThenCallback(vm.deleteBottomSheetState, DeleteDocumentAction(vm, {}, PopBackStackReference(navHost.navController)))()
        pumpUntil { stub.requests.any { it.method == "DELETE" && it.path!!.endsWith("user-documents/$id") } }
        assertTrue(stub.requests.any { it.method == "DELETE" && it.path!!.endsWith("user-documents/$id") })
        navHost.awaitScreen(R.id.profileFragment)
    }

    @Test
    fun aPickedFileIsShownForConfirmationAndConfirmHandsItOn() {
        val (navHost, profile) = openProfile(12, "item-acme")
        // Writes an 8-byte file in the cache dir so the Uri points at a real file.
        val picked = Uri.fromFile(File(profile.requireContext().cacheDir, "pick.png").apply { writeBytes(ByteArray(8)) })
        // As the document launcher opens it after a pick.
        profile.findNavController().navigate(BelsaroViewIds.formFilePreview, bundleOf(
            "FormFilePreviewFragment::KEY_PHOTO_PREVIEW_URI" to picked, "FormFilePreviewFragment::KEY_NAV_BACK_ON_CONFIRM" to true))
        pumpUntil { navHost.childFragmentManager.primaryNavigationFragment is FormFilePreviewFragment }
        val vm = (navHost.childFragmentManager.primaryNavigationFragment as FormFilePreviewFragment).viewModel.value
        assertEquals(picked, vm.photoUri)
        // Confirming stores the uri in AttachmentState and pops back to the profile, as the two
        // asserts check.
        ViewerPathSetter(vm, navHost.navController.PopBackStackFunction())()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(picked, AppKoin.getKoin().get<AttachmentState>().uri)
        assertEquals(R.id.profileFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun withoutEmploymentHistoryTheProfileListsTheAccountsWithoutStatusCard() {
        // history = false turns the employment-history flow off in the customization.
        val (_, profile) = openProfile(12, "item-acme", history = false)
        val vm = profile.viewModel.value
        // Waits for items while isLoading is true. With the flow off, the asserts expect no
        // details, the transparent screen and no status card.
        pumpUntil { vm.items.value.isNotEmpty() && vm.isLoading.value }
        assertEquals(listOf("Acme Corp"), vm.items.value.map { it.linkItemName })
        assertEquals(null, vm.items.value.single().details)
        assertEquals(UserProfileState.TRANSPARENT_STATE, vm.screen.value)
        assertEquals(null, vm.statusCard.value)
    }
}
