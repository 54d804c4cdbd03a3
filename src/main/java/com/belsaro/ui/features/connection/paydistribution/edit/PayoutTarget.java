/*
 * Where a payout goes, a bank account or a card; getRaw returns each constant's lower-case string,
 * and getEntries returns the constants in declaration order.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PayoutTarget {
    BANK_ACCOUNT("bank_account"),
    CARD("card");
    private final String raw;
    private static final EnumEntries<PayoutTarget> $ENTRIES = EnumEntriesKt.enumEntries(values());

    PayoutTarget(String raw) { this.raw = raw; }

    public static EnumEntries<PayoutTarget> getEntries() { return $ENTRIES; }

    public final String getRaw() { return this.raw; }
}
