/*
 * Tests FormSessionUseCase and FormFileUploadUseCase on a StubbedSession. init gives the session's
 * Koin graph an AccountRepository factory and a FileNameGenerator before the use cases are
 * resolved. load starts a form session for item-acme from a template. Tests then page and fill
 * fields, validate them against the template's JSON schema, and add, list and remove uploaded
 * files. idleUntil advances the main looper so background work and polling finish. submitted
 * collects both the form and the documents callbacks.
 */
package com.belsaro.ui.global.usecases

import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belsaro.BelsaroStringIds
import com.belsaro.FormData
import com.belsaro.data.StubbedSession
import com.belsaro.data.network.FilePart
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.di.RepositoryFactory
import com.belsaro.ui.features.forms.getSchemaErrors
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.features.forms.model.LocalFileId
import com.belsaro.ui.features.forms.model.RemoteFileId
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.FileNameGenerator
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.everit.json.schema.ValidationException
import org.everit.json.schema.loader.SchemaLoader
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FormUseCasesTest {
    private val submitted = mutableListOf<FormData>()
    private val session = StubbedSession {
        onFormSubmitted = { submitted += it }
        onDocumentsSubmitted = { submitted += it }
    }
    private val stub = session.stub

    /**
     * Must run before forms and files are resolved below; Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        session.koin.loadModules(listOf(module {
            factory<AccountRepository>(definition = RepositoryFactory)
            factory { FileNameGenerator(ApplicationProvider.getApplicationContext()) }
        }))
    }

    private val forms: FormSessionUseCase = session.koin.get()
    private val files: FormFileUploadUseCase = session.koin.get()

    @After fun close() = session.close()

    private fun idleUntil(done: () -> Boolean) {
        // A five-second real-time cap; the assert after the loop fails the test if done() never
        // became true.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            // Main-looper time runs on with each round, so delayed polls come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A short real sleep lets work on other threads move on between looper rounds.
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun load(templateId: String, docUpload: Boolean) = runBlocking {
        // Runs pending main-looper work before the session begins.
        shadowOf(Looper.getMainLooper()).idle()
        FormSessionUseCase.beginSessionWithDefaults(forms, docUpload, "item-acme", templateId)
        forms.submitForm(null)
    }

    /**
     * Keeps only /link/v2/ calls, each as "METHOD path", for example "GET
     * form-templates/template-questionnaire".
     */
    private fun apiCalls() = stub.requests.filter { it.path!!.startsWith("/link/v2/") }
        .map { "${it.method} ${it.requestUrl!!.encodedPath.removePrefix("/link/v2/")}" }

    @Test fun `a two-page questionnaire is paged by its groups and submitted once`() {
        load("template-questionnaire", docUpload = false)
        // Page 0 holds the first group's field; page 1 holds frequency and notes.
        assertEquals(listOf("employer"), forms.getPageFields().keys.toList())
        forms.pageIndex = 1
        assertEquals(listOf("frequency", "notes"), forms.getPageFields().keys.toList())
        assertEquals(listOf("weekly", "monthly"), forms.formFields["frequency"]!!.options.map { it.value })

        forms.formFields["employer"]!!.value = "Acme"
        forms.formFields["frequency"]!!.value = "monthly"
        // notes holds a single space, and it is left out of the answer body, as the exact JSON
        // below shows.
        forms.formFields["notes"]!!.value = " "
        val result = runBlocking { forms.runSubmission() }

        assertEquals(UseCaseSuccess(false, false), result)
        assertEquals(listOf(FormData(forms.selectedAccountId!!, "user-1")), submitted)
        // The form id is the second segment of the first "POST user-forms/…" call.
        val formId = apiCalls().first { it.startsWith("POST user-forms/") }.split('/')[1]
        assertEquals(listOf("GET form-templates/template-questionnaire", "POST accounts", "POST user-forms",
            "POST user-forms/$formId/answer", "POST user-forms/$formId/submit"), apiCalls())
        assertEquals("{\"employer\":\"Acme\",\"frequency\":\"monthly\"}",
            stub.requests.first { it.path!!.endsWith("/answer") }.body.readUtf8())
    }

    @Test fun `empty required fields fail the template's schema with the field and option messages`() {
        load("template-questionnaire", docUpload = false)
        // Only notes is filled, so employer and frequency are reported as missing.
        forms.formFields["notes"]!!.value = "only notes"
        val schema = SchemaLoader.builder().schemaJson(JSONObject(forms.formState!!.rawJsonSchema.toString()))
            .draftV7Support().build().load().build()
        val errors = try {
            schema.validate(JSONObject(forms.getFilledFields() as Map<*, *>))
            emptyMap()
        } catch (e: ValidationException) {
            e.getSchemaErrors()
        }

        assertEquals(setOf("employer", "frequency"), errors.keys)
        // The text field gets fieldRequiredError with an empty argument; the options field gets
        // optionRequiredError with its own key.
        assertEquals(Resource(BelsaroStringIds.fieldRequiredError, listOf("")),
            FormSessionUseCase.buildFieldMessage(errors.getValue("employer"), forms.formFields["employer"]!!))
        assertEquals(Resource(BelsaroStringIds.optionRequiredError, listOf("frequency")),
            FormSessionUseCase.buildFieldMessage(errors.getValue("frequency"), forms.formFields["frequency"]!!))
    }

    @Test fun `uploads are listed with their status, a duplicate is refused, and files are removed`() {
        load("template-paystub", docUpload = true)
        val dir = ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir
        val pdf = Uri.fromFile(File(dir, "paystub.pdf").apply { writeText("%PDF-1.4 stub") })

        files.addFile("paystubs", pdf, true)
        // Done once the POST is seen and no local upload is left pending.
        idleUntil { apiCalls().contains("POST user-documents") && files.uploadsFlow.value.isEmpty() }
        runBlocking { files.getAllFiles() }
        val remote = files.categoriesFlow.value.single().documents.single()
        assertEquals("paystub.pdf" to "available", remote.fileName to remote.status)
        idleUntil { forms.formFields["paystubs"]!!.files.size == 1 }

        // Adding the same file again is refused as ErrorDuplicate and stays in uploadsFlow as a
        // local entry.
        files.addFile("paystubs", pdf, true)
        idleUntil { files.uploadsFlow.value.singleOrNull()?.file?.status == FileStatus.ErrorDuplicate }
        val local = files.uploadsFlow.value.single().file.fileId
        // Here the local duplicate is listed before the remote, available file.
        assertEquals(listOf(local to FileStatus.ErrorDuplicate, RemoteFileId(remote.id) to FileStatus.Available),
            files.getFileItems())
        assertTrue(local is LocalFileId)

        files.removeFile(local)
        // Removing the remote id is what sends DELETE user-documents/{id}.
        files.removeFile(RemoteFileId(remote.id))
        idleUntil { apiCalls().contains("DELETE user-documents/${remote.id}") }
        assertEquals(emptyList<Any>(), files.getFileItems())

        assertEquals(UseCaseSuccess(true, true), runBlocking { forms.runSubmission() })
        // With docUpload on, submission gives UseCaseSuccess(true, true), and submitted gets
        // FormData with an empty account id.
        assertEquals(listOf(FormData("", "user-1")), submitted)
        assertTrue(apiCalls().containsAll(listOf("POST user-documents/consent", "GET users/me")))
    }

    @Test fun `a retried upload is listed, sent, then polled into the list, and an oversized one is listed as too large`() {
        load("template-paystub", docUpload = true)
        val pdf = Uri.parse("file:///w2.pdf")
        runBlocking {
            // Both uploads run on this coroutine's scope. The oversized part stays listed as
            // ErrorSizeExceeded and is never posted, so only w2.pdf produces a POST.
            UploadFileAction2(pdf, FilePart(ByteArray(16_000_001), "application/pdf", "big.pdf"), files, "paystubs")(this)
            UploadFileAction2(pdf, FilePart("%PDF-1.4".toByteArray(), "application/pdf", "w2.pdf"), files, "paystubs")(this)
        }
        assertEquals(listOf("big.pdf" to FileStatus.ErrorSizeExceeded), files.uploadsFlow.value.map { it.file.name to it.file.status })
        assertEquals(1, apiCalls().count { it == "POST user-documents" })

        // Listed at once as sent (not_available), then polled until the server has it.
        assertEquals("w2.pdf" to "not_available", files.categoriesFlow.value.single().documents.single().let { it.fileName to it.status })
        idleUntil { files.categoriesFlow.value.flatMap { it.documents }.any { it.fileName == "w2.pdf" && it.status == "available" } }
        assertEquals("available", files.categoriesFlow.value.single().documents.single().status)
        // One load with the form and one poll; nothing is waiting any more, so polling stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        Thread.sleep(200)
        assertEquals(2, apiCalls().count { it == "GET user-documents" })
    }
}
