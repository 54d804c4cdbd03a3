/*
 * Four-value enum whose constants are wrapped once, at class load, into a Kotlin EnumEntries list.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayDistributionAction {
    DIRECT_DEPOSIT_ADDITION,
    DIRECT_DEPOSIT_UPDATE,
    DIRECT_DEPOSIT_REMOVAL,
    PAYOUT_SETTINGS;

    /**
     * Built once, so getEntries hands back the same list instance on every call.
     */
    private static final EnumEntries<PayDistributionAction> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PayDistributionAction> getEntries() {
        return ENTRIES;
    }
}
