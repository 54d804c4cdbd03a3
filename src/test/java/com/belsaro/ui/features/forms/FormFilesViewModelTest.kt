/*
 * Builds FormFilesViewModel through FormViewModelFactory over a StubbedSession. Before that, it
 * places consent texts in the stub's customization and parses that customization into the
 * LinkSession's responseData. The single test polls until the document-type options load. It then
 * checks the form id, the options in order, the document maximum, the empty document list, and the
 * consent text with its terms placeholder filled by the label.
 */
package com.belsaro.ui.features.forms

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.belsaro.LinkSession
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.di.FormViewModelFactory
import com.belsaro.di.RepositoryFactory
import com.belsaro.ui.utils.FileNameGenerator
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The uploaded-documents list view model, built by FormViewModelFactory (AppModule2's entry) over the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FormFilesViewModelTest {
    private val session = StubbedSession().also {
        // The list's "upload more" text comes from the consent texts.
        it.stub.customization.getAsJsonObject("internal").add("consent", JsonParser.parseString(
            """{"doc_upload_more": "More under the ${'$'}terms", "terms_label": "terms", "terms_url": "https://example.org/terms"}"""))
        // responseData is parsed from the same customization the stub serves, after the consent
        // was added, so the session holds the consent texts.
        it.koin.get<LinkSession>().responseData = Gson().fromJson(it.stub.customization, SdkConfigResponse::class.java)
        it.koin.loadModules(listOf(module {
            factory<AccountRepository>(definition = RepositoryFactory)
            // The factory lambda receives the parameters of the get call and passes them, with the
            // Koin scope, to FormViewModelFactory.
            factory<FormFilesViewModel> { params -> FormViewModelFactory(this, params) }
            single { AttachmentState() }
            factory { SavedStateHandle() }
            factory { FileNameGenerator(ApplicationProvider.getApplicationContext()) }
        }))
    }

    @After fun close() = session.close()

    @Test fun `the list loads the doc-upload template's document types and allows uploads up to the configured maximum`() {
        val viewModel: FormFilesViewModel = session.koin.get()
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the main looper so the template load can complete;
        // an empty list after the deadline fails the option assertion.
        while (viewModel.docTypeOptions.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more idle lets work queued after the options arrived finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("template-paystub", viewModel.formId)
        assertEquals(listOf("employer" to "Employer", "paystubs" to "Pay stubs"), viewModel.docTypeOptions.value.map { it.id to it.name })
        assertEquals(5, viewModel.maxDocuments)
        assertTrue(viewModel.documentsFlow.value.isEmpty())
        assertTrue(viewModel.canAddMore.value)
        assertEquals("More under the terms", viewModel.consentState.text.text)
    }
}
