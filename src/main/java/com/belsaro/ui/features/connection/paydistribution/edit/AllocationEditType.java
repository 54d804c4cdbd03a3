/*
 * The two ways an allocation is edited, by amount or by percent; getEncoded returns each
 * constant's lower-case string, and getEntries returns the constants in declaration order.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AllocationEditType {
    AMOUNT("amount"),
    PERCENT("percent");
    private final String encoded;
    private static final EnumEntries<AllocationEditType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    AllocationEditType(String encoded) { this.encoded = encoded; }

    public static EnumEntries<AllocationEditType> getEntries() { return $ENTRIES; }

    public final String getEncoded() { return this.encoded; }
}
