/*
 * Edit actions on an allocation, each with a raw string returned by getRaw; MARK_PRIMARY's raw is
 * mark_as_primary, which is not its name in lower case.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AllocationAction {
    REMOVE("remove"),
    RESTORE("restore"),
    MARK_PRIMARY("mark_as_primary");
    private final String raw;
    private static final EnumEntries<AllocationAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    AllocationAction(String raw) { this.raw = raw; }

    public static EnumEntries<AllocationAction> getEntries() { return $ENTRIES; }

    public final String getRaw() { return this.raw; }
}
