/*
 * Drives one form session against the link service: beginSession resets the per-session state,
 * submitForm loads the template schema and builds the editable fields, and runSubmission sends
 * them. The JSON schema and UI schema become an ordered map of FormField entries. Conditional
 * branches add fields when fields already built hold matching values, and getPageFields slices the
 * map by UI group. loadingState enforces the call order: beginSession sets it to false, submitForm
 * runs only from false and ends at true, and runSubmission runs only at true. The account id and
 * session token are cached in fields and fetched only when missing.
 */
package com.belsaro.ui.global.usecases

import androidx.lifecycle.MutableLiveData
import com.belsaro.BelsaroStringIds
import com.belsaro.FormData
import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.data.network.FetchAndHandleLinks
import com.belsaro.data.network.FetchUserLinks
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.LinkRemoveRequest
import com.belsaro.data.network.SubmitLinkBody
import com.belsaro.data.network.UpdateLinkSettings
import com.belsaro.data.network.fetchByIdCall
import com.belsaro.data.network.sendLinkMapCall
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.CreateFormRequest
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.FormResponse
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.data.network.responses.FormsResponse
import com.belsaro.data.network.responses.UserDetailsResponse
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.forms.ValidationFailure
import com.belsaro.ui.features.forms.ValidationFailureMissingRequired
import com.belsaro.ui.features.forms.model.FileUploadUiSchema
import com.belsaro.ui.features.forms.model.FilesListModel
import com.belsaro.ui.features.forms.model.FormField
import com.belsaro.ui.features.forms.model.FormOption
import com.belsaro.ui.features.forms.model.FormTemplate
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * belsaroApi is read only for its userId; every request goes through the client held by
 * formRepository or accountRepository, wrapped in requestWithTokenRetry.
 */
internal class FormSessionUseCase(
    private val belsaroApi: LinkClient,
    private val formRepository: AccountRepository,
    private val accountRepository: AccountRepository,
    val docUploadUseCase: FormFileUploadUseCase,
    private val analytics: Analytics,
    private val appState: AppState,
    private val config: LinkSession
) {
    /**
     * False means a session has begun but its schema is not loaded; true means formFields are
     * built and can be submitted. It is null before the first beginSession, which stops both
     * submitForm and runSubmission.
     */
    val loadingState = MutableLiveData<Boolean>()
    val successState = MutableLiveData<Any>()
    val isSubmittingState = MutableLiveData<Boolean>()
    val errorMessageState = MutableLiveData<Int>()
    val openFilesList = MutableLiveData<Boolean>()
    lateinit var filesListModel: FilesListModel
    /**
     * When true, runSubmission takes the document path and no account or session is resolved.
     */
    var hasExistingLink = false
    var itemCallback: LinkItemIcon? = null
    var isSubmitted = false
    var formState: FormTemplate? = null
    var selectedAccountId: String? = null
    var sessionToken: String? = null
    /**
     * Index into the UI schema groups; getPageFields needs it to name an existing group.
     */
    var pageIndex = 0
    var referenceId: String? = null
    var linkItemId = ""
    /**
     * Keyed by JSON schema property name, top-level properties first and then fields from matching
     * conditional branches; submitForm rebuilds it.
     */
    var formFields: LinkedHashMap<String, FormField> = LinkedHashMap()
    var defaultFieldValues: Map<String, String> = emptyMap()
    var templateId = ""

    init {
        // The uploaded and uploading files are merged into the form fields' files for as long as
        // the use case lives. filesListModel stays unset until a file field is opened.
        CoroutineScope(Dispatchers.Main).launch {
            CollectFormDataAction(this@FormSessionUseCase)()
        }
    }

    suspend fun fetchFormSchema(
        linkItemId: String,
        version: String?
    ): FormTemplate {
        val api = formRepository.belsaroApi
        val formSchema: FormTemplateResponse = api.requestWithTokenRetry {
            api.linkService.getFormTemplate(api.authHeader, linkItemId, version)
        }
        // additionalProperties is set to true on the schema object before Gson maps it onto the
        // typed schema, and the typed result is asserted non-null.
        val newJsonSchema = formSchema.rawJsonSchema.asJsonObject
        newJsonSchema.addProperty("additionalProperties", true)
        val converted = Gson().fromJson(
            newJsonSchema,
            FormTemplateResponse.JsonSchema::class.java
        )
        return FormTemplate(converted!!, formSchema.rawJsonSchema, formSchema.uiSchema)
    }

    suspend fun fetchSessionToken(userUpdateId: String): String {
        val api = formRepository.belsaroApi
        // Creates a form session for the given account and the current templateId; the id is
        // cached so resolveAccountAndSession reuses it.
        val request = CreateFormRequest(userUpdateId, templateId)
        val updateLinksResponse: FormResponse = api.requestWithTokenRetry {
            UpdateLinkSettings(api, request)()
        }
        sessionToken = updateLinksResponse.id
        return updateLinksResponse.id
    }

    suspend fun fetchAccountId(): String {
        // Requests an account for the current user and linkItemId with no field values, passing
        // forceRefresh = true; the returned id is stored and reported to analytics.
        val request = AccountRequest(belsaroApi.userId, emptyMap(), linkItemId, null, null, null)
        val api = accountRepository.belsaroApi
        val linkItem: AccountResponse = api.requestWithTokenRetry(forceRefresh = true) {
            SubmitLinkBody(api, request)()
        }
        analytics.setAccountId(linkItem.accountId)
        selectedAccountId = linkItem.accountId
        return linkItem.accountId
    }

    fun getPageFields(): LinkedHashMap<String, FormField> {
        // With UI groups, returns only the fields listed in group pageIndex, in group order,
        // skipping ids with no built field; e.g. groups [[a, b], [c]] and pageIndex 1 give {c}.
        // Without a template or groups, every field is returned, and an out-of-range pageIndex
        // makes the list index throw.
        formState?.uiSchema?.groups?.map { it.fields }?.let { pages ->
            return LinkedHashMap<String, FormField>().also { map ->
                pages[pageIndex].forEach { fieldId ->
                    formFields[fieldId]?.let { map[fieldId] = it }
                }
            }
        }

        return formFields
    }

    fun buildFieldMap(existingValues: Map<String, FormField>): LinkedHashMap<String, FormField> {
        // Returns an empty map until submitForm has loaded a template.
        val tmpl = formState ?: return LinkedHashMap()
        val map = LinkedHashMap<String, FormField>()

        tmpl.jsonSchema.properties.entries.forEach { entry ->
            buildFormField(entry = entry,
                valueMap = existingValues,
                uiProps = tmpl.uiSchema.properties)?.let { map[entry.key] = it }
        }

        val conditionals = tmpl.jsonSchema.dependencies ?: emptyMap()
        // Each oneOf branch splits its properties: those already in the map act as conditions, and
        // the rest are candidates to add. For a branch {country: enum [DE], taxId}, country = DE
        // adds taxId and FR adds nothing. A condition with no enum never matches, a branch with no
        // conditions always matches, and fields added by an earlier branch act as conditions for
        // later branches.
        conditionals.entries.forEach { (fieldKey, dependency) ->
            dependency.oneOf?.forEach { conditional ->
                // A branch applies only when every already built field holds one of its allowed values
                var isMatch = true
                val subfields = LinkedHashMap<String, FormTemplateResponse.JsonSchema.Property>()
                conditional.properties.entries.forEach { (subKey, subProp) ->
                    val field = map[subKey]
                    if (field != null) {
                        val expected = subProp.enum ?: emptyList()
                        isMatch = isMatch && (field.value in expected)
                    } else {
                        subfields[subKey] = subProp
                    }
                }
                if (isMatch) {
                    subfields.entries.forEach { entry ->
                        buildFormField(entry = entry,
                            valueMap = existingValues,
                            uiProps = tmpl.uiSchema.properties)?.let { map[entry.key] = it }
                    }
                }
            }
        }
        return map
    }

    companion object {
        fun buildFormField(
            entry: Map.Entry<String, FormTemplateResponse.JsonSchema.Property>,
            valueMap: Map<String, FormField>,
            uiProps: Map<String, FormTemplateResponse.PropertyUi>
        ): FormField? {
            // A missing type, or any type other than string or array, yields null, so the property
            // gets no field.
            val type = entry.value.type ?: return null
            if (type !in listOf("string", "array")) {
                return null
            }
            val uiProp = uiProps[entry.key]
            val payload = uiProp?.enumImages ?: emptyList()
            // Enum values pair with UI images by position; an option past the end of enumImages
            // gets a null image.
            val options = (entry.value.enum ?: emptyList()).mapIndexed { idx, it ->
                val image = payload.getOrNull(idx)
                FormOption(it, image)
            }

            // Value, error and files carry over from an earlier field with the same key; otherwise
            // the value is empty and the file list is new.
            val existingField = valueMap[entry.key]

            // Array properties are file-upload fields; their preview and button texts default to
            // empty strings, while the description and the extra button titles stay nullable.
            val fileUi = if (entry.value.type == "array") {
                FileUploadUiSchema(
                    uiProp?.previewDescription ?: "",
                    uiProp?.previewImage ?: "",
                    uiProp?.actionButtonLabel ?: "",
                    uiProp?.description,
                    uiProp?.docAddAnotherButtonTitle,
                    uiProp?.docDoneButtonTitle
                )
            } else null
            // minItems defaults to 0 when the schema gives none; maxItems stays null.
            return FormField(
                value = existingField?.value ?: "",
                error = existingField?.error,
                title = entry.value.title,
                shortTitle = uiProp?.shortTitle,
                help = uiProp?.uiHelp,
                options = options,
                fileUploadUi = fileUi,
                files = existingField?.files ?: ArrayList(),
                minItems = entry.value.minItems ?: 0,
                maxItems = entry.value.maxItems,
            )
        }

        fun buildFieldMessage(v: ValidationFailure, field: FormField): Resource {

            // A missing-required failure on a text field (no file UI, no options) or on an option
            // field names the field's lowercased short title, or an empty string when it has none.
            // A missing-required failure on a file field matches neither branch and falls through
            // to the generic message.
            if (v is ValidationFailureMissingRequired) {
                if (field.fileUploadUi == null && field.options.isEmpty()) {
                    return Resource(
                        BelsaroStringIds.fieldRequiredError,
                        listOf((field.shortTitle ?: "").lowercase())
                    )
                } else if (field.options.isNotEmpty()) {
                    return Resource(
                        BelsaroStringIds.optionRequiredError,
                        listOf((field.shortTitle ?: "").lowercase())
                    )
                }
            } else if (field.fileUploadUi != null) {
                // Any other failure on a file field reports its minItems, with a separate message
                // when minItems is exactly 1.
                if (field.minItems == 1) {
                    return Resource(
                        BelsaroStringIds.minOneItemError,
                        listOf(field.minItems)
                    )
                } else {
                    return Resource(
                        BelsaroStringIds.minItemsError,
                        listOf(field.minItems)
                    )
                }
            }

            // Everything else, such as a non-missing failure on a text or option field, gets the
            // generic message with no arguments.
            return Resource(BelsaroStringIds.invalidFieldError, emptyList())
        }

        fun beginSessionWithDefaults(
            fs: FormSessionUseCase,
            hasExisting: Boolean,
            itemId: String,
            templateId: String
        ) {
            // Starts a session with no reference id, no item callback and no default values.
            fs.beginSession(
                hasExisting = hasExisting,
                linkItemId = itemId,
                templateId = templateId,
                referenceId = null,
                itemCallback = null,
                defaultFieldValues = emptyMap()
            )
        }
    }

    fun beginSession(
        hasExisting: Boolean,
        linkItemId: String,
        templateId: String,
        itemCallback: LinkItemIcon?,
        referenceId: String?,
        defaultFieldValues: Map<String, String>
    ) {
        // sessionToken, formState and formFields keep their old values here; submitForm later
        // replaces formState and formFields.
        analytics.setItemDetails(linkItemId, null, false, false)
        loadingState.value = false
        this.hasExistingLink = hasExisting
        this.templateId = templateId
        this.linkItemId = linkItemId
        this.itemCallback = itemCallback
        this.selectedAccountId = null
        this.isSubmitted = false
        this.pageIndex = 0
        this.referenceId = referenceId
        this.defaultFieldValues = defaultFieldValues
        // Clears any error left by an earlier submission.
        errorMessageState.value = null
    }

    suspend fun fetchLinkToken(for_account: String) =
        formRepository.belsaroApi.let { api ->
            val response: FormsResponse = api.requestWithTokenRetry {
                // Returns the results of the response for the account; submitForm treats null as
                // an empty list.
                LinkRemoveRequest(api, for_account).execute()
            }
            response.results
        }

    suspend fun resolveAccountAndSession(): Pair<String, String> {
        // The account is resolved first because a new session is created for that account id, and
        // cached values skip both network calls.
        val acctId = selectedAccountId ?: fetchAccountId()
        val sessToken = sessionToken ?: fetchSessionToken(userUpdateId = acctId)
        return Pair(acctId, sessToken)
    }

    suspend fun submitForm(accountId: String?) {
        // Runs only right after beginSession; a second call, or a call before any session, returns
        // without work.
        if (loadingState.value != false) return
        // A null accountId clears the cached account, so runSubmission will fetch one.
        selectedAccountId = accountId
        if (!hasExistingLink) {
            val formState = (if (accountId != null) {
                analytics.setAccountId(accountId)
                fetchLinkToken(accountId) ?: emptyList()
            } else {
                emptyList()
            }).firstOrNull { it.template == templateId }
            this.formState = fetchFormSchema(templateId, formState?.version)
            isSubmitted = formState?.status == "submitted"
            sessionToken = formState?.id
        } else {
            this.formState = fetchFormSchema(templateId, null)
            // The document path also loads the existing files through the upload use case.
            docUploadUseCase.getAllFiles()
        }
        // Fields are built from empty values, so earlier input is dropped; defaults then fill only
        // keys that produced a field, and other keys are ignored.
        this.formFields = buildFieldMap(LinkedHashMap())
        for ((k, v) in defaultFieldValues.entries) {
            formFields[k]?.value = v
        }
        // Marks the form ready, which runSubmission requires.
        loadingState.value = true
    }

    suspend fun runSubmission(): UseCaseResult? {
        if (loadingState.value != true) {
            return null
        }
        // isSubmittingState stays true for the whole request chain and is reset after both success
        // and failure.
        isSubmittingState.value = true
        val result = try {
            if (hasExistingLink) {
                val api = formRepository.belsaroApi
                // After the documents request, the host callback gets an empty account id and the
                // user id, and the app is marked as refreshing. The second success flag is then
                // true when nameWasSet is false or null.
                api.requestWithTokenRetry { FetchAndHandleLinks(api)() }
                config.onDocumentsSubmitted?.invoke(FormData("", belsaroApi.userId))
                appState.isRefreshing = true
                val userDetails: UserDetailsResponse = api.requestWithTokenRetry {
                    FetchUserLinks(api)()
                }
                UseCaseSuccess(
                    true,
                    userDetails.nameWasSet != true
                )
            } else {
                // The filled values are sent under the session token, and the session is then
                // fetched by the same id; onFormSubmitted is called only after both succeed.
                val (accountId, sessId) = resolveAccountAndSession()
                val api = formRepository.belsaroApi
                val filledFields = getFilledFields()
                api.requestWithTokenRetry {
                    api.sendLinkMapCall(sessId, filledFields)()
                }
                api.requestWithTokenRetry { api.fetchByIdCall(sessId)() }
                config.onFormSubmitted?.invoke(FormData(accountId, belsaroApi.userId))
                UseCaseSuccess(
                    false,
                    false
                )
            }
        } catch (th: Throwable) {
            // A failure in either path sets the submit error message and returns it as an
            // ErrorResult instead of throwing.
            val msg = BelsaroStringIds.submitError
            errorMessageState.value = msg
            ErrorResult(msg)
        }
        isSubmittingState.value = false
        return result
    }

    fun getFilledFields(): LinkedHashMap<String, String> {
        // Keeps non-blank values of non-file fields in field order; e.g. {name: Ann, note: only
        // spaces, docs: file field} gives {name: Ann}. The cast holds because filterValues and
        // mapValues build LinkedHashMap instances.
        return formFields.filterValues { it.fileUploadUi == null }
            .mapValues { it.value.value.takeIf { raw -> raw.isNotBlank() } }
            .filterValues { it != null } as LinkedHashMap<String, String>
    }
}
