package com.belsaro

/**
 * The error object that's returned when an event in the
 * Link UI SDK returns an error.
 */
data class LinkError(

    /**
     * The type of error.
     *
     * See LinkError.Type for a list of errors.
     */
    val errorType: Type,

    /**
     * The error message.
     */
    val errorMessage: String,

    /**
     * The error details.
     *
     * if applicable
     */
    val errorDetails: String? = null
) {
    /**
     * Enumeration of error types.
     */
    enum class Type {
        /**
         * The Link environment is invalid.
         */
        INVALID_LINK_KEY,

        /**
         * The user token is invalid.
         */
        INVALID_USER_TOKEN,

        /**
         * The DDS config is invalid.
         */
        INVALID_DDS_CONFIG,

        /**
         * The items array is invalid.
         */
        INVALID_ITEMS,

        /**
         * The account ID is invalid.
         */
        INVALID_ACCOUNT_ID,

        /**
         * One or more required callbacks weren't specified.
         */
        CALLBACK_UNDEFINED,

        /**
         * The card issuer is unavailable.
         */
        CARD_ISSUER_UNAVAILABLE,


        /**
         * User token is expired
         * */
        EXPIRED_USER_TOKEN,

        /**
         * DDS is not supported
         * */
        DDS_NOT_SUPPORTED,

        /**
         * DDS config is not compatible
         * */
        INCOMPATIBLE_DDS_CONFIG,

        /**
         * Gig items are not supported
         * */
        GIG_ITEMS_NOT_SUPPORTED,

        /**
         * Benefits items are not supported
         * */
        BENEFITS_ITEMS_NOT_SUPPORTED,

        /**
         * Generic error type
         * */
        GENERIC;
    }
}
