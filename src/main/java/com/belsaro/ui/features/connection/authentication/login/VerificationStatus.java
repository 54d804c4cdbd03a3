/*
 * Three-value status; entries is built once from values() and getEntries returns that same shared
 * list on every call.
 */
package com.belsaro.ui.features.connection.authentication.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationStatus {

    IDLE,
    READY,
    DISPLAYED;

    private static final EnumEntries<VerificationStatus> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<VerificationStatus> getEntries() {
        return entries;
    }
}
