/*
 * Declares the Retrofit endpoints under link/v2 for accounts, link items and suggestions, user
 * forms and form templates, user documents, user actions, the current user, identities,
 * customizations and DDS configuration. Every method is a suspend call, and every one takes the
 * Authorization header value from its caller, so the token is chosen per request. Methods typed
 * Response<Void> return only the status and leave the success check to the caller. Methods typed
 * with a response class return the parsed body, and Retrofit throws HttpException from such
 * suspend calls on a non-2xx status. The relative paths resolve against the base URL of whatever
 * Retrofit instance builds this interface.
 */
package com.belsaro.data.network.services

import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.CreateFormRequest
import com.belsaro.data.network.requests.DdsConfigRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.network.requests.UserActionRequest
import com.belsaro.data.network.requests.UserDetailsRequest
import com.belsaro.data.network.requests.ValidationPdRequest
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.AccountsResponse
import com.belsaro.data.network.responses.FormResponse
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.data.network.responses.FormsResponse
import com.belsaro.data.network.responses.IdentitiesResponse
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.data.network.responses.SuggestionResponse
import com.belsaro.data.network.responses.UserDetailsResponse
import com.belsaro.data.network.responses.UserDocumentsSectionResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

@SuppressWarnings("kotlin:S6517")
interface LinkService {
    /**
     * The default limit asks for up to 10,000 accounts in a single request, while user has no
     * default and must always be passed.
     */
    @GET("link/v2/accounts")
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun getAccounts(
        @Header("Authorization") token: String,
        @Query("limit") limit: Int = 10_000,
        @Query("user") user: String
    ): AccountsResponse

    @GET("link/v2/form-templates/{id}")
    suspend fun getFormTemplate(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Query("version") version: String?
    ): FormTemplateResponse

    /**
     * Sends no body: the form is named only by its path, and the caller gets back just the status.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/user-forms/{formId}/submit")
    suspend fun submitUserForm(
        @Header("Authorization") token: String,
        @Path("formId") formId: String
    ): Response<Void>

    /**
     * No document id is given, unlike deleteUserDocument, so the call targets the user-documents
     * collection path itself.
     */
    @DELETE("link/v2/user-documents")
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun deleteUserDocuments(
        @Header("Authorization") token: String
    ): Response<Void>

    /**
     * includePopular is the only non-null filter, so it is always sent, and any filter passed as
     * null is dropped from the query.
     */
    @GET("link/v2/items/suggestions")
    suspend fun getSuggestions(
        @Header("Authorization") token: String,
        @Query("id_not_in") ids: String? = null,
        @Query("include_popular") includePopular: Boolean,
        @Query("supports_dds") supportsDds: Boolean?,
        @Query("dds_config") ddsConfig: String?,
        @Query("kind_in") kinds: String?,
        @Query("mapping_status") mappingStatus: String?,
        @Query("popular_kind_in") popularKinds: String?
    ): SuggestionResponse

    /**
     * Posts the DdsSubmitRequest to submit_dds and returns the account parsed from the reply body.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/accounts/{id}/submit_dds")
    suspend fun submitDds(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body ddsSubmitRequest: DdsSubmitRequest
    ): AccountResponse

    @Multipart
    @POST("link/v2/user-documents")
    suspend fun uploadUserDocument(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part,
        @Part("category") category: RequestBody,
        @Part("template_id") templateId: RequestBody
    ): UserDocumentsSectionResponse.Document

    /**
     * accountId is sent as the account query parameter; AccountRepository.getForms reaches this
     * endpoint.
     */
    @GET("link/v2/user-forms")
    suspend fun getUserForms(
        @Header("Authorization") token: String,
        @Query("account") accountId: String
    ): FormsResponse

    /**
     * Returns a list of sections, whereas uploadUserDocument returns a single nested Document.
     */
    @GET("link/v2/user-documents")
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun getUserDocuments(
        @Header("Authorization") token: String
    ): List<UserDocumentsSectionResponse>

    /**
     * Declares no return type, so the caller receives no data, but a failed status still surfaces
     * as an exception from the suspend call.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @PATCH("link/v2/users/me")
    suspend fun updateUser(
        @Header("Authorization") token: String,
        @Body userDetailsRequest: UserDetailsRequest
    )

    /**
     * Retrofit URL-encodes customizationId into its path segment.
     */
    @GET("link/v2/customizations/{customizationId}")
    suspend fun getCustomization(
        @Header("Authorization") token: String,
        @Path("customizationId") customizationId: String
    ): SdkConfigResponse

    /**
     * Only limit has a non-null default (1,000). supportsDds and ddsConfig have no default, so
     * each caller states them, and every null argument is left out of the query.
     */
    @GET("link/v2/items")
    suspend fun getSearchLinkItemsList(
        @Header("Authorization") token: String,
        @Query("id_in") ids: String? = null,
        @Query("id_not_in") excludeIds: String? = null,
        @Query("limit") limit: Int? = 1_000,
        @Query("grouping") grouping: String? = null,
        @Query("q") searchString: String? = null,
        @Query("supports_dds") supportsDds: Boolean?,
        @Query("dds_config") ddsConfig: String?,
        @Query("kind_in") kinds: String? = null,
        @Query("mapping_status") mappingStatuses: String? = null,
        @Query("include_hidden") includeHidden: Boolean? = null,
        @Query("include_missing_integration") includeMissingIntegration: Boolean? = null,
        @Query("only_not_grouping") onlyNotGrouping: Boolean? = null,
        @Query("include_grouping_only_link_items") includeGroupingOnlyLinkItems: Boolean? = null
    ): ListResponse

    /**
     * The outcome is read only from the returned status.
     */
    @DELETE("link/v2/accounts/{id}")
    suspend fun deleteAccount(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Response<Void>

    /**
     * Posts with no body, so the only result is the status.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/user-documents/consent")
    suspend fun submitUserDocumentsConsent(
        @Header("Authorization") token: String
    ): Response<Void>

    /**
     * accId comes before the token, which works because Retrofit binds arguments by annotation
     * rather than by position.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @PUT("link/v2/accounts/{accId}")
    suspend fun updateAccount(
        @Path("accId") accId: String,
        @Header("Authorization") token: String,
        @Body accountRequest: AccountRequest
    ): AccountResponse

    /**
     * Deletes the single document named in the path; the trailing comma after documentId is legal
     * in Kotlin.
     */
    @DELETE("link/v2/user-documents/{documentId}")
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun deleteUserDocument(
        @Header("Authorization") token: String,
        @Path("documentId") documentId: String,
    ): Response<Void>

    @GET("link/v2/users/me")
    suspend fun getUser(
        @Header("Authorization") token: String
    ): UserDetailsResponse

    /**
     * Returns the created form parsed as FormResponse.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/user-forms")
    suspend fun createUserForm(
        @Header("Authorization") token: String,
        @Body formCreateRequest: CreateFormRequest
    ): FormResponse

    /**
     * Answers the user action with this id; the reply is the account, parsed as AccountResponse.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/user-actions/{id}/submit")
    suspend fun submitUserAction(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body userActionRequest: UserActionRequest
    ): AccountResponse

    /**
     * content goes out as one flat object of string keys and string values, so nested or
     * non-string answers cannot pass through this signature.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/user-forms/{formId}/answer")
    suspend fun answerUserForm(
        @Header("Authorization") token: String,
        @Path("formId") formId: String,
        @Body content: Map<String, String>
    ): Response<Void>

    /**
     * Posts an AccountRequest with no id and returns the created account.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/accounts")
    suspend fun createAccount(
        @Header("Authorization") token: String,
        @Body accountRequest: AccountRequest
    ): AccountResponse

    @GET("link/v2/accounts/{id}")
    suspend fun getAccount(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): AccountResponse

    @POST("link/v2/validation/dds_config")
    suspend fun validateDdsConfig(
        @Header("Authorization") token: String,
        @Body ddsValidationRequest: ValidationPdRequest
    ): Response<Void>

    /**
     * Posts an AccountReauthRequest for the account in the path and returns the account from the
     * reply.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/accounts/{id}/reauthenticate")
    suspend fun reauthenticateAccount(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body accountRequest: AccountReauthRequest
    ): AccountResponse

    /**
     * The Int is required and has no default; it is sent as min_employment_length.
     */
    @GET("link/v2/identities")
    @Headers("Content-Type:application/json", "Accept:application/json")
    suspend fun getIdentities(
        @Header("Authorization") token: String,
        @Query("min_employment_length") employmentLengthInMonths: Int,
    ): IdentitiesResponse

    /**
     * Posts a DdsConfigRequest to update_dds and returns the account from the reply.
     */
    @Headers("Content-Type:application/json", "Accept:application/json")
    @POST("link/v2/accounts/{id}/update_dds")
    suspend fun updateDds(
        @Header("Authorization") token: String,
        @Path("id") id: String,
        @Body ddsConfigRequest: DdsConfigRequest
    ): AccountResponse
}
