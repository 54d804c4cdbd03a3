/*
 * Actions on the remainder allocation; MARK_REMAINDER's raw string is mark_as_primary and REMOVE's
 * is remove, the same raws AllocationAction uses, so a raw string alone does not say which enum it
 * belongs to.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RemainderAction {
    REMOVE("remove"),
    MARK_REMAINDER("mark_as_primary");
    private final String raw;
    private static final EnumEntries<RemainderAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

    RemainderAction(String raw) { this.raw = raw; }

    public static EnumEntries<RemainderAction> getEntries() { return $ENTRIES; }

    public final String getRaw() { return this.raw; }
}
