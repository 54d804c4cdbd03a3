/*
 * Catalog of analytics event names as an enum, where each constant carries its display string
 * twice: once as the eventName property read by code, and once in @SerializedName, which Gson uses
 * instead of the constant name when it writes or reads the value as JSON. Code picks a constant,
 * and eventName and Gson serialization give the same text only while the two strings on each line
 * stay equal.
 */
package com.belsaro.analytics.events

import com.google.gson.annotations.SerializedName

/**
 * eventName is a plain constructor property and nothing ties it to the annotation, so editing one
 * string without the other makes eventName and Gson's JSON output disagree for that event.
 */
enum class AnalyticsEvent2(val eventName: String) {
    /**
     * Gson writes the annotated string rather than the ordinal, so reordering or inserting
     * constants leaves the JSON unchanged, though ordinal() values shift.
     */
    @SerializedName("Continue Clicked") CONTINUE_CLICKED("Continue Clicked"),
    @SerializedName("Search Cleared") SEARCH_CLEARED("Search Cleared"),
    @SerializedName("Search Canceled") SEARCH_CANCELED("Search Canceled"),
    @SerializedName("Search Focus") SEARCH_FOCUS("Search Focus"),
    /**
     * Gson matches the annotated string exactly when parsing, so incoming JSON must match it
     * character for character, including case and punctuation, to map back to this constant; text
     * that matches no constant is read as null.
     */
    @SerializedName("Cant Find Your Employer Clicked") CANT_FIND_YOUR_EMPLOYER_CLICKED("Cant Find Your Employer Clicked"),
    @SerializedName("Phone Number Error") PHONE_NUMBER_ERROR("Phone Number Error"),
    @SerializedName("Email Error") EMAIL_ERROR("Email Error"),
    @SerializedName("MFA Submitted") MFA_SUBMITTED("MFA Submitted"),
    @SerializedName("Send Another Code Clicked") SEND_ANOTHER_CODE_CLICKED("Send Another Code Clicked"),
    @SerializedName("Account Created") ACCOUNT_CREATED("Account Created"),
    @SerializedName("Link Closed") LINK_CLOSED("Link Closed"),
    @SerializedName("Return To Search Clicked") RETURN_TO_SEARCH_CLICKED("Return To Search Clicked"),
    @SerializedName("Update Pay Allocation Clicked") UPDATE_PAY_ALLOCATION_CLICKED("Update Pay Allocation Clicked"),
    @SerializedName("Revoke Access Clicked") REVOKE_ACCESS_CLICKED("Revoke Access Clicked"),
    @SerializedName("Revoke Access Confirm Clicked") REVOKE_ACCESS_CONFIRM_CLICKED("Revoke Access Confirm Clicked"),
    @SerializedName("Update Connection Clicked") UPDATE_CONNECTION_CLICKED("Update Connection Clicked"),
    @SerializedName("Reconnect Account Clicked") RECONNECT_ACCOUNT_CLICKED("Reconnect Account Clicked"),
    @SerializedName("Login Help Clicked") LOGIN_HELP_CLICKED("Login Help Clicked"),
    @SerializedName("Recover Username Clicked") RECOVER_USERNAME_CLICKED("Recover Username Clicked"),
    @SerializedName("Reset Password Clicked") RESET_PASSWORD_CLICKED("Reset Password Clicked"),
    @SerializedName("Legal Terms Clicked") LEGAL_TERMS_CLICKED("Legal Terms Clicked"),
    @SerializedName("Privacy Policy Clicked") PRIVACY_POLICY_CLICKED("Privacy Policy Clicked"),
    /**
     * Casing is part of the value: the last word is lowercase in both strings, and changing it
     * changes the text that is sent and stops text in the current casing from parsing back.
     */
    @SerializedName("Disclaimers clicked") DISCLAIMERS_CLICKED("Disclaimers clicked"),
    @SerializedName("Third-Party Logo Disclaimer Clicked") THIRD_PARTY_LOGO_DISCLAIMER_CLICKED("Third-Party Logo Disclaimer Clicked"),
    @SerializedName("Allocation Type Selected") ALLOCATION_TYPE_SELECTED("Allocation Type Selected"),
    @SerializedName("Open Allocation Actions Clicked") OPEN_ALLOCATION_ACTIONS_CLICKED("Open Allocation Actions Clicked"),
    /**
     * The PD prefix is kept as written in the serialized strings of this group.
     */
    @SerializedName("PD Action Item Clicked") PD_ACTION_ITEM_CLICKED("PD Action Item Clicked"),
    @SerializedName("PD Validation Error Shown") PD_VALIDATION_ERROR_SHOWN("PD Validation Error Shown"),
    @SerializedName("PD Confirm Clicked") PD_CONFIRM_CLICKED("PD Confirm Clicked"),
    /**
     * The constant name drops the word Error that the string keeps; code refers to
     * USER_TOKEN_EXPIRED while JSON and eventName carry the full text.
     */
    @SerializedName("User Token Expired Error") USER_TOKEN_EXPIRED("User Token Expired Error"),
    @SerializedName("Custom Behavior Option Selected") CUSTOM_BEHAVIOR_OPTION_SELECTED("Custom Behavior Option Selected"),
    @SerializedName("Custom Behavior Info Action Clicked") CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED("Custom Behavior Info Action Clicked"),
    @SerializedName("Search All Payroll Providers Clicked") SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED("Search All Payroll Providers Clicked"),
    @SerializedName("Payroll Provider Not Found CTA Clicked") PAYROLL_PROVIDER_NOT_FOUND_CTA_CLICKED("Payroll Provider Not Found CTA Clicked"),
    @SerializedName("Payroll Provider Upload Document Clicked") PAYROLL_PROVIDER_UPLOAD_DOCUMENT_CLICKED("Payroll Provider Upload Document Clicked"),
    @SerializedName("Payroll Provider Item Clicked") PAYROLL_PROVIDER_ITEM_CLICKED("Payroll Provider Item Clicked"),
    @SerializedName("Document Upload Clicked") DOCUMENT_UPLOAD_CLICKED("Document Upload Clicked"),
    /**
     * The DOC_ constants abbreviate only the Kotlin name; their strings spell out Document, so the
     * serialized value holds the full word.
     */
    @SerializedName("Document Upload Dialog Opened") DOC_UPLOAD_DIALOG_OPENED("Document Upload Dialog Opened"),
    @SerializedName("Document Upload Action Set") DOC_UPLOAD_ACTION_SET("Document Upload Action Set"),
    @SerializedName("Submit Clicked") SUBMIT_CLICKED("Submit Clicked"),
    @SerializedName("Form Submission Error Shown") FORM_SUBMISSION_ERROR_SHOWN("Form Submission Error Shown"),
    @SerializedName("Document Submission Error Shown") DOC_SUBMISSION_ERROR_SHOWN("Document Submission Error Shown"),
    @SerializedName("Remove All Documents Clicked") REMOVE_ALL_DOCUMENTS_CLICKED("Remove All Documents Clicked"),
    @SerializedName("Review Documents Clicked") REVIEW_DOCUMENTS_CLICKED("Review Documents Clicked"),
    @SerializedName("Find More Employers Clicked") FIND_MORE_EMPLOYERS_CLICKED("Find More Employers Clicked"),
    @SerializedName("Belsaro Logo Clicked") BELSARO_LOGO_CLICKED("Belsaro Logo Clicked"),
    @SerializedName("Password Showed") PASSWORD_SHOWED("Password Showed"),
    @SerializedName("Check Your Email Clicked") CHECK_YOUR_EMAIL_CLICKED("Check Your Email Clicked"),
    @SerializedName("Login Focus") LOGIN_FOCUS("Login Focus"),
    @SerializedName("Login Credentials Updated") LOGIN_CREDENTIALS_UPDATED("Login Credentials Updated"),
    @SerializedName("Connect Button Clicked") CONNECT_BUTTON_CLICKED("Connect Button Clicked"),
    @SerializedName("Login Method Selected") LOGIN_METHOD_SELECTED("Login Method Selected"),
    /**
     * Doc Upload Clicked, Document Upload Clicked and Upload Documents Clicked are three distinct
     * strings, and each constant's text is unique across the enum, so parsed JSON maps back to
     * exactly one constant.
     */
    @SerializedName("Doc Upload Clicked") DOC_UPLOAD_CLICKED("Doc Upload Clicked"),
    @SerializedName("Search Now Clicked") SEARCH_NOW_CLICKED("Search Now Clicked"),
    @SerializedName("Scroll Used") SCROLL_USED("Scroll Used"),
    @SerializedName("Suggestions Presented") SUGGESTIONS_PRESENTED("Suggestions Presented"),
    @SerializedName("Incorrect Payroll Provider Flagged") INCORRECT_PAYROLL_PROVIDER_FLAGGED("Incorrect Payroll Provider Flagged"),
    @SerializedName("Entire Paycheck Edit Clicked") ENTIRE_PAYCHECK_EDIT_CLICKED("Entire Paycheck Edit Clicked"),
    @SerializedName("EH User Profile Status Changed") EH_USER_PROFILE_STATUS_CHANGED("EH User Profile Status Changed"),
    /**
     * Differs from FIND_MORE_EMPLOYERS_CLICKED only by the EH prefix, so the two are reported as
     * separate events.
     */
    @SerializedName("EH Find More Employers Clicked") EH_FIND_MORE_EMPLOYERS_CLICKED("EH Find More Employers Clicked"),
    /**
     * The string is the single word Selected, with no screen or element named in it.
     */
    @SerializedName("Selected") SELECTED("Selected"),
    @SerializedName("New Password Submitted") NEW_PASSWORD_SUBMITTED("New Password Submitted"),
    @SerializedName("SMS Received") SMS_RECEIVED("SMS Received"),
    @SerializedName("SMS Read Permission Dialog Shown") SMS_READ_PERMISSION_DIALOG_SHOWN("SMS Read Permission Dialog Shown"),
    @SerializedName("SMS Read Allowed") SMS_READ_ALLOWED("SMS Read Allowed"),
    @SerializedName("SMS Read Denied") SMS_READ_DENIED("SMS Read Denied"),
    @SerializedName("SMS Code Parsed") SMS_CODE_PARSED("SMS Code Parsed"),
    @SerializedName("SMS Code Parse Error Received") SMS_CODE_PARSE_ERROR_RECEIVED("SMS Code Parse Error Received"),
    @SerializedName("Upload Documents Clicked") UPLOAD_DOCUMENTS_CLICKED("Upload Documents Clicked"),
    @SerializedName("Done Clicked") DONE_CLICKED("Done Clicked"),
}
