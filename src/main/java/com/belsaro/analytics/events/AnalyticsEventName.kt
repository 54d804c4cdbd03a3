/*
 * Maps each analytics event to the string it reports, as an internal enum. Each constant holds
 * that string twice: once as eventName, read directly by code, and once in a Gson SerializedName
 * annotation, which Gson uses when it writes or reads the constant. The two copies are separate
 * literals, so a change to one must be made to the other, or JSON output and eventName will
 * disagree.
 */
package com.belsaro.analytics.events

import com.google.gson.annotations.SerializedName

/**
 * eventName is the way to get the spaced string without Gson; the built-in name property gives the
 * constant's identifier, such as DOC_UPLOAD, not Document Upload.
 */
internal enum class AnalyticsEventName(val eventName: String) {
    /**
     * When reading JSON, Gson maps a value to a constant only on an exact match, case and spaces
     * included; an unmatched string gives null rather than a constant.
     */
    @SerializedName("Intro")
    INTRO("Intro"),

    @SerializedName("Splash")
    SPLASH("Splash"),

    @SerializedName("Search")
    SEARCH("Search"),

    @SerializedName("Custom Behavior")
    CUSTOM_BEHAVIOR("Custom Behavior"),

    @SerializedName("Custom Behavior Info")
    CUSTOM_BEHAVIOR_INFO("Custom Behavior Info"),

    @SerializedName("User Verification")
    USER_VERIFICATION("User Verification"),

    /**
     * This constant sends its annotated string; renaming the constant leaves the reported name
     * unchanged.
     */
    @SerializedName("About Northwind")
    ABOUT_BELSARO("About Northwind"),

    @SerializedName("Login Help")
    LOGIN_HELP("Login Help"),

    @SerializedName("Login Methods")
    LOGIN_METHODS("Login Methods"),

    @SerializedName("Loader")
    LOADER("Loader"),

    @SerializedName("Connection Success")
    CONNECTION_SUCCESS("Connection Success"),

    @SerializedName("Form Submission Success")
    FORM_SUBMISSION_SUCCESS("Form Submission Success"),

    @SerializedName("Document Submission Success")
    DOC_SUBMISSION_SUCCESS("Document Submission Success"),

    @SerializedName("PD Partial Success")
    PD_PARTIAL_SUCCESS("PD Partial Success"),

    @SerializedName("Account Status")
    ACCOUNT_STATUS("Account Status"),

    @SerializedName("Account Error")
    ACCOUNT_ERROR("Account Error"),

    @SerializedName("Revoking Access")
    REVOKING_ACCESS("Revoking Access"),

    @SerializedName("Remove Connection Success")
    REMOVE_CONNECTION_SUCCESS("Remove Connection Success"),

    /**
     * Some strings start with a prefix such as DDS or EH, and that prefix is part of the reported
     * name.
     */
    @SerializedName("DDS Account Actions")
    DDS_ACCOUNT_ACTIONS("DDS Account Actions"),

    @SerializedName("DDS Card Removal")
    DDS_CARD_REMOVAL("DDS Card Removal"),

    @SerializedName("DDS Card Restore")
    DDS_CARD_RESTORE("DDS Card Restore"),

    @SerializedName("MFA")
    MFA("MFA"),

    @SerializedName("Error")
    ERROR("Error"),

    @SerializedName("Error Details")
    ERROR_DETAILS("Error Details"),

    @SerializedName("Payroll Providers")
    PAYROLL_PROVIDERS("Payroll Providers"),

    @SerializedName("Document Upload")
    DOC_UPLOAD("Document Upload"),

    @SerializedName("Document Upload Source")
    DOC_UPLOAD_SOURCE("Document Upload Source"),

    @SerializedName("Document Deletion")
    DOC_DELETION("Document Deletion"),

    @SerializedName("Deleting All Documents")
    DELETING_ALL_DOCUMENTS("Deleting All Documents"),

    /**
     * This string and Stopping Progress are separate events, because Gson does not match on a
     * shared start.
     */
    @SerializedName("Stopping Progress on Doc Upload")
    STOPPING_PROGRESS_DOC_UPLOAD("Stopping Progress on Doc Upload"),

    @SerializedName("Deleting Erroneous Documents")
    DELETING_ERRONEOUS_DOCUMENTS("Deleting Erroneous Documents"),

    @SerializedName("Unsupported Item")
    UNSUPPORTED_ITEM("Unsupported Item"),

    @SerializedName("Redirected Item")
    REDIRECTED_ITEM("Redirected Item"),

    @SerializedName("Form Page")
    FORM_PAGE("Form Page"),

    /**
     * EH Intro and Intro are distinct strings, so they map to different constants.
     */
    @SerializedName("EH Intro")
    EH_INTRO("EH Intro"),

    @SerializedName("User Profile")
    USER_PROFILE("User Profile"),

    @SerializedName("EH User Profile")
    EH_USER_PROFILE("EH User Profile"),

    @SerializedName("Selection")
    SELECTION("Selection"),

    @SerializedName("New Password")
    NEW_PASSWORD("New Password"),

    @SerializedName("Stopping Progress")
    STOPPING_PROGRESS("Stopping Progress"),

    /**
     * The last entry has no trailing semicolon; adding members after the entries needs one here.
     */
    @SerializedName("Employer Information Already Shared")
    EMPLOYER_INFORMATION_ALREADY_SHARED("Employer Information Already Shared")
}
