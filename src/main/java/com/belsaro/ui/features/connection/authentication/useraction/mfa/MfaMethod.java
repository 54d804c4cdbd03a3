/*
 * Lists the multi-factor methods, each with a string id equal to its constant name in lower case.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MfaMethod {
    SMS_CODE("sms_code"),
    OTP_CODE("otp_code"),
    EMAIL_CODE("email_code"),
    EMAIL_ADDRESS("email_address"),
    SECRET_QUESTION("secret_question"),
    CONFIRMATION_WITH_MESSAGE("confirmation_with_message"),
    EMAIL_LINK_CONFIRMATION("email_link_confirmation");

    private final String id;
    /**
     * Built once from values() when the class loads, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries<MfaMethod> $ENTRIES = EnumEntriesKt.enumEntries(values());

    MfaMethod(String id) {
        this.id = id;
    }

    public static EnumEntries<MfaMethod> getEntries() { return $ENTRIES; }

    public final String getId() { return id; }
}
