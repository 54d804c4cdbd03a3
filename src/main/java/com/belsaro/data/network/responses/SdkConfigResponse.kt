/*
 * Holds the SDK configuration payload that Gson reads from JSON, as a tree of immutable data
 * classes whose property names are tied to the JSON keys by @SerializedName. SdkConfigResponse
 * splits the payload into a required key, a body of display and flow settings, and an optional
 * internal block of forms, screen timings, error mappings, consent text and connectivity settings.
 * Most leaves are nullable, so callers must supply their own fallbacks. ConsentResponse.toModel is
 * the one conversion step here: it turns the consent block into the UI ConsentContent model.
 * ScannerlessFlow.isScannerlessDocUpload is the one derived value.
 */
package com.belsaro.data.network.responses

import com.belsaro.ui.model.ConsentContent
import com.google.gson.annotations.SerializedName

/**
 * Top-level response with body and internal as sibling JSON keys, even though the type of internal
 * is nested under Config. Gson fills fields by reflection rather than through this constructor, so
 * a missing "key" or "body" leaves a non-null property actually null at runtime.
 */
data class SdkConfigResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName(value = "body")
    val body: Config,
    @SerializedName(value = "internal")
    val internal: Config.Internal?
) {
    /**
     * Settings read from the "body" object. Most fields are nullable and stay null when their key
     * is absent. introInfoVisible, introInfo2Visible, searchPopularLinkItemsVisible and
     * useManualPopular are non-null Boolean, which compiles to a primitive, so a missing key reads
     * as false rather than null. failedLoginFlow is read from the "forms" key of this object,
     * which is unrelated to Internal.forms.
     */
    data class Config(
        @SerializedName("link_items_v2")
        val linkItems: List<String>?,
        @SerializedName("exclude_link_items_v2")
        val excludeLinkItems: List<String>?,
        @SerializedName("company_name")
        val companyName: String?,
        @SerializedName("show_categories")
        val showCategories: Boolean?,
        @SerializedName("include_kinds")
        val includeKinds: List<String>?,
        @SerializedName("include_mapping_status")
        val includeMappingStatus: List<String>?,
        @SerializedName("cant_find_link_item_title")
        val cantFindLinkItemTitle: String?,
        @SerializedName("pay_distribution_items_only")
        val payDistributionItemsOnly: Boolean?,
        @SerializedName("show_back_to_search_button")
        val showBackToSearchButton: Boolean?,
        @SerializedName("back_to_search_button_title")
        val backToSearchButtonTitle: String?,
        @SerializedName("exit_button_title_v2")
        val exitButtonTitleV2: String?,
        @SerializedName("exit_button_visible")
        val exitButtonVisible: Boolean?,
        @SerializedName("no_link_item_flow")
        val noLinkItemFlow: NoLinkItemFlow?,
        @SerializedName("doc_upload_button_title")
        val docUploadButtonTitle: String?,
        @SerializedName("doc_upload_template")
        val docUploadTemplate: String?,
        @SerializedName("doc_upload_button_subtitle")
        val docUploadButtonSubtitle: String?,
        @SerializedName("forms")
        val failedLoginFlow: FailedLoginFlow?,
        @SerializedName("show_cant_find_link_item_at_top")
        val showCantFindLinkItemAtTop: Boolean?,
        @SerializedName("deep_link_forms_flow")
        val deepLinkFormsFlow: DeepLinkFormsFlow?,
        @SerializedName("search_from_deep_link")
        val searchFromDeepLink: Boolean?,
        @SerializedName("search_from_deep_link_button_title")
        val searchFromDeepLinkButtonTitle: String?,
        @SerializedName("square_logo_url")
        val squareLogoUrl: String?,
        @SerializedName("intro_visible_v2")
        val introVisible: Boolean?,
        @SerializedName("scannerless_flow")
        val scannerlessFlow: ScannerlessFlow?,
        @SerializedName("intro_title_v2")
        val introTitle: String?,
        @SerializedName("intro_info_visible")
        val introInfoVisible: Boolean,
        @SerializedName("intro_info")
        val introInfo: String?,
        @SerializedName("intro_info2_visible")
        val introInfo2Visible: Boolean,
        @SerializedName("intro_info2")
        val introInfo2: String?,
        @SerializedName("intro_primary_button_title")
        val introPrimaryButtonTitle: String?,
        @SerializedName("intro_secondary_button_flow")
        val introSecondaryButtonFlow: SecondaryButtonFlow?,
        @SerializedName("payroll_provider_selection_title")
        val payrollProviderSelectionTitle: String?,
        @SerializedName("other_payroll_provider_title")
        val otherPayrollProviderTitle: String?,
        @SerializedName("search_popular_link_items_v2")
        val searchPopularLinkItems: List<String>?,
        @SerializedName("search_input_placeholder")
        val searchInputPlaceholder: String?,
        @SerializedName("include_suggestion_kinds")
        val includeSuggestionKinds: List<String>?,
        @SerializedName("search_popular_link_items_visible_v2")
        val searchPopularLinkItemsVisible: Boolean,
        @SerializedName("use_manual_popular")
        val useManualPopular: Boolean,
        @SerializedName("employment_history_flow")
        val employmentHistoryFlow: EmploymentHistoryFlow?,
        @SerializedName("unsupported_item_flow")
        val unsupportedItemFlow: UnsupportedItemFlow?,
        @SerializedName("success_flow")
        val successFlow: SuccessFlow?,
        @SerializedName("payroll_provider_grouping_flow")
        val payrollProviderGroupingFlow: PayrollProviderGroupingFlow?
    ) {

        // Flag-only block: present with "enabled" true, present with false, or absent (null on
        // Config).
        data class DeepLinkFormsFlow(
            @SerializedName("enabled")
            val enabled: Boolean
        )

        // Every property is non-null in Kotlin, but Gson enforces no presence check. A partial
        // JSON object therefore yields null Strings and 0 or false primitives, for example
        // minEmploymentLength is 0 when "min_employment_length" is missing.
        data class EmploymentHistoryFlow(
            @SerializedName("enabled")
            val enabled: Boolean,
            @SerializedName("min_employment_length")
            val minEmploymentLength: Int,
            @SerializedName("min_employment_length_label")
            val minEmploymentLengthLabel: String,
            @SerializedName("intro_title")
            val introTitle: String,
            @SerializedName("intro_subtitle")
            val introSubtitle: String,
            @SerializedName("intro_primary_button_title")
            val introPrimaryButtonTitle: String,
            @SerializedName("doc_upload_enabled")
            val docUploadEnabled: Boolean,
            @SerializedName("doc_upload_button_title")
            val docUploadButtonTitle: String
        )

        // Unlike the other flow blocks, its single flag is nullable, so absence inside a present
        // object can be told apart from false.
        data class FailedLoginFlow(
            @SerializedName("failed_login_form_enabled")
            val failedLoginFormEnabled: Boolean?
        )

        // Lives under the response's "internal" key. Each section is nullable, and the errors map
        // is keyed by whatever string keys the JSON object carries, with later duplicate keys
        // handled by Gson's map adapter.
        data class Internal(
            @SerializedName("forms")
            val forms: Forms?,
            @SerializedName("screens")
            val screens: Screens?,
            @SerializedName("errors")
            val errors: Map<String, ErrorMapping>?,
            @SerializedName("consent")
            val consent: ConsentResponse?,
            @SerializedName("connectivity")
            val connectivity: Connectivity?
        ) {
            /**
             * Timeout is a raw millisecond count, for example 15000 for fifteen seconds. It is
             * nullable, and nothing here applies a default or a range check.
             */
            data class Connectivity(
                @SerializedName("request_timeout_milliseconds")
                val requestTimeout: Int?
            )

            /**
             * Consent texts and links, all optional. Use toModel to obtain the UI model instead of
             * reading these nullable fields directly.
             */
            data class ConsentResponse(
                @SerializedName("auth")
                val auth: String?,
                @SerializedName("about")
                val about: About?,
                @SerializedName("reauth")
                val reauth: String?,
                @SerializedName("terms_url")
                val termsUrl: String?,
                @SerializedName("doc_upload")
                val docUpload: String?,
                @SerializedName("doc_upload_more")
                val docUploadMore: String?,
                @SerializedName("terms_label")
                val termsLabel: String?,
                @SerializedName("privacy_notice_url")
                val privacyNoticeUrl: String?,
                @SerializedName("privacy_notice_label")
                val privacyNoticeLabel: String?,
                @SerializedName("disclaimers_url")
                val disclaimersUrl: String?,
                @SerializedName("disclaimers_label")
                val disclaimersLabel: String?,
                @SerializedName("logo_disclaimer_url")
                val logoDisclaimerUrl: String?,
                @SerializedName("logo_disclaimer_label")
                val logoDisclaimerLabel: String?,
                @SerializedName("questionnaire")
                val questionnaire: String?,
                @SerializedName("password_reset")
                val passwordReset: String?,
                @SerializedName("user_recovery")
                val userRecovery: String?,
                @SerializedName("revoke")
                val revoke: String?
            ) {

                // Maps each nullable String to the model with orEmpty, so an absent key becomes ""
                // (for example a missing "reauth" gives _reauth = ""). Consumers cannot
                // distinguish absent from explicitly empty. about is passed through unchanged and
                // may still be null.
                fun toModel(): ConsentContent = ConsentContent(
                    _about = about,
                    _auth = auth.orEmpty(),
                    _reauth = reauth.orEmpty(),
                    _docUpload = docUpload.orEmpty(),
                    _docUploadMore = docUploadMore.orEmpty(),
                    _questionnaire = questionnaire.orEmpty(),
                    _passwordReset = passwordReset.orEmpty(),
                    _userRecovery = userRecovery.orEmpty(),
                    _revoke = revoke.orEmpty(),
                    termsUrl = termsUrl.orEmpty(),
                    termsLabel = termsLabel.orEmpty(),
                    privacyNoticeUrl = privacyNoticeUrl.orEmpty(),
                    privacyNoticeLabel = privacyNoticeLabel.orEmpty(),
                    disclaimersUrl = disclaimersUrl.orEmpty(),
                    disclaimersLabel = disclaimersLabel.orEmpty(),
                    logoDisclaimerUrl = logoDisclaimerUrl.orEmpty(),
                    logoDisclaimerLabel = logoDisclaimerLabel.orEmpty()
                )


                // Up to three optional paragraphs. Each one is independently nullable and is
                // forwarded as-is by toModel.
                data class About(
                    @SerializedName("paragraph1")
                    val paragraph1: String?,
                    @SerializedName("paragraph2")
                    val paragraph2: String?,
                    @SerializedName("paragraph3")
                    val paragraph3: String?
                )
            }

            /**
             * Item identifiers plus an optional cap on extra uploads. A null cap means the JSON
             * gave no value, and no limit or default is applied in this class.
             */
            data class Forms(
                @SerializedName("form_link_item")
                val formLinkItemId: String?,
                @SerializedName("doc_upload_link_item")
                val docUploadLinkItemId: String?,
                @SerializedName("additional_doc_upload_max_items")
                val additionalDocUploadMaxItems: Int?
            )

            /**
             * Per-screen tuning blocks. Any screen's block may be null when its key is missing.
             */
            data class Screens(
                @SerializedName("connecting")
                val connecting: Connecting?,
                @SerializedName("search")
                val search: Search?,
                @SerializedName("deposit_switch")
                val depositSwitch: DepositSwitch?,
                @SerializedName("employment_history")
                val employmentHistory: EmploymentHistory?,
                @SerializedName("mfa")
                val mfa: Mfa?
            ) {
                /**
                 * Loading-screen parameters, all nullable. firstCircleLoadingSeconds is whole
                 * seconds, while secondCircleLoadingCoefficient is a Float multiplier taken as-is
                 * from JSON.
                 */
                data class Connecting(
                    @SerializedName("timeout1")
                    val timeout1: Int?,
                    @SerializedName("timeout2")
                    val timeout2: Int?,
                    @SerializedName("first_circle_loading_seconds")
                    val firstCircleLoadingSeconds: Int?,
                    @SerializedName("second_circle_loading_coefficient")
                    val secondCircleLoadingCoefficient: Float?,
                )

                /**
                 * Timeout in whole seconds for the deposit switch screen. It is null when absent.
                 */
                data class DepositSwitch(
                    @SerializedName("timeout_seconds")
                    val timeoutSeconds: Int?
                )

                /**
                 * Same shape as DepositSwitch but read from the "employment_history" screen key.
                 */
                data class EmploymentHistory(
                    @SerializedName("timeout_seconds")
                    val timeoutSeconds: Int?
                )

                /**
                 * The regex arrives as a plain String. Nothing here validates or compiles it, so a
                 * malformed pattern surfaces only where it is used.
                 */
                data class Mfa(
                    @SerializedName("sms_code_parse_regex")
                    val smsCodeParseRegex: String?
                )

                /**
                 * Character-count threshold for the search screen, for example 3. It is nullable
                 * and has no default here.
                 */
                data class Search(
                    @SerializedName("pin_missing_employer_item_at_top_min_character_count")
                    val pinMissingEmployerItemAtTopMinCharacterCount: Int?
                )
            }
        }

        // templateId is read from the "template" key. behaviour is optional, while enabled and
        // templateId are declared non-null.
        data class NoLinkItemFlow(
            @SerializedName("enabled")
            val enabled: Boolean,
            @SerializedName("template")
            val templateId: String,
            @SerializedName("behaviour")
            val behaviour: String?
        )

        // Both fields are non-null in Kotlin. A missing "template" still deserializes, with a null
        // String.
        data class PayrollProviderGroupingFlow(
            @SerializedName("template")
            val template: String,
            @SerializedName("doc_upload_enabled")
            val docUploadEnabled: Boolean
        )

        // Shares its shape with NoLinkItemFlow, but exposes a derived check on behaviour.
        data class ScannerlessFlow(
            @SerializedName("enabled")
            val enabled: Boolean,
            @SerializedName("template")
            val template: String,
            @SerializedName("behaviour")
            val behaviour: String?
        ) {

            /**
             * Computed on each access by exact, case-sensitive string equality. A null behaviour
             * or any other value gives false.
             */
            val isScannerlessDocUpload: Boolean
                get() = behaviour == "scannerless_doc_upload_form"
        }

        // Title and subtitle for the intro's secondary button, gated by enabled.
        data class SecondaryButtonFlow(
            @SerializedName("enabled")
            val enabled: Boolean,
            @SerializedName("title")
            val title: String,
            @SerializedName("subtitle")
            val subtitle: String
        )

        // Doc-upload and subtitle options shown after success. The visibility flags default to
        // false if missing, because they deserialize as primitives.
        data class SuccessFlow(
            @SerializedName("doc_upload_enabled")
            val docUploadEnabled: Boolean,
            @SerializedName("doc_upload_button_title")
            val docUploadButtonTitle: String,
            @SerializedName("subtitle_visible")
            val subtitleVisible: Boolean,
            @SerializedName("subtitle")
            val subtitle: String
        )

        // Title is declared non-null but is null at runtime if the JSON object omits "title".
        data class UnsupportedItemFlow(
            @SerializedName("enabled")
            val enabled: Boolean,
            @SerializedName("title")
            val title: String
        )
    }
}
