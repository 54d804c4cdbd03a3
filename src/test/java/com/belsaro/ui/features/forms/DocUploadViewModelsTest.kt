/*
 * Builds the form and document-preview view models from Koin definitions registered on a
 * StubbedSession, then drives them directly with no screen. The first test sets both names and
 * starts a collector of the form's navigation flow on the main scope. It then triggers completion
 * and pumps the main looper until the collector reports one opening, and finally inspects the
 * PATCH request the stub recorded. The second test uses AttachmentState, registered as a single,
 * as the shared input to the preview view model. With no attachment, building the view model
 * fails. Each later get sees whichever attachment was set just before it.
 */
package com.belsaro.ui.features.forms

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.belsaro.data.StubbedSession
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.di.FormViewModelDefinition
import com.belsaro.di.FormViewModelProvider
import com.belsaro.di.RepositoryFactory
import com.belsaro.ui.utils.FileNameGenerator
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The additional-details and document-preview view models, built by their Koin definitions over the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DocUploadViewModelsTest {
    /**
     * Modules load into the session's own Koin when the test instance is built. AttachmentState is
     * a single, so an attachment set in a test reaches every later DocUploadViewModel get. The
     * other entries are factories, built anew on each get.
     */
    private val session = StubbedSession().also {
        it.koin.loadModules(listOf(module {
            factory<AccountRepository>(definition = RepositoryFactory)
            factory<FormViewModel>(definition = FormViewModelDefinition())
            factory<DocUploadViewModel>(definition = FormViewModelProvider)
            single { AttachmentState() }
            factory { DocUploadBottomSheet(get()) }
            factory { SavedStateHandle() }
            factory { FileNameGenerator(ApplicationProvider.getApplicationContext()) }
        }))
    }

    @After fun close() = session.close()

    @Test fun `completing the additional details saves both names and then signals the next screen`() {
        val viewModel: FormViewModel = session.koin.get()
        var opened = 0
        viewModel.firstNameFlow.value = "Jo"
        LastNameChangeReference(viewModel)("Doe")
        val collecting = kotlinx.coroutines.MainScope().also {
            it.launch { FormFlowCollector(viewModel) { opened++ }(it) }
        }

        OnCompleteClickReference(viewModel)()
        // Polls for at most five seconds, idling the Robolectric main looper each round so the
        // launched collector and the save can run. If the deadline passes, opened stays 0 and the
        // assertion below fails instead of the test hanging.
        val end = System.currentTimeMillis() + 5000
        while (opened == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancels the MainScope's job so the collector does not outlive the test.
        collecting.coroutineContext[kotlinx.coroutines.Job]!!.cancel()

        assertEquals(1, opened)
        // The loading flag is still set once the next screen has been signalled.
        assertTrue(viewModel.getLoading().value)
        val patch = session.stub.requests.single { it.method == "PATCH" }
        assertEquals("/link/v2/users/me", patch.path)
        assertTrue(patch.body.readUtf8().let { it.contains("Jo") && it.contains("Doe") })
    }

    @Test fun `a preview opens only with a selected document, and an image is shown from its url`() {
        // Koin wraps the definition's failure, so the chain of causes is walked to its root, which
        // must be an IllegalStateException.
        val refused = assertThrows(Exception::class.java) { session.koin.get<DocUploadViewModel>() }
        assertTrue(generateSequence(refused as Throwable) { it.cause }.last() is IllegalStateException)

        session.koin.get<AttachmentState>().attachment =
            UploadedDocumentItem("d1", "paystub.png", com.belsaro.ui.global.models.Text(""), "${session.stub.url}/files/d1")
        val image = session.koin.get<DocUploadViewModel>()
        assertEquals("${session.stub.url}/files/d1", image.imageUrl)

        session.koin.get<AttachmentState>().attachment =
            UploadedDocumentItem("d2", "Paystub.PDF", com.belsaro.ui.global.models.Text(""), "${session.stub.url}/files/d2")
        // A document named with a PDF extension, here in upper case, gets no image url, while the
        // png above got its url back unchanged.
        assertNull(session.koin.get<DocUploadViewModel>().imageUrl)
    }
}
