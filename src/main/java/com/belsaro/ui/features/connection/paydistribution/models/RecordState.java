/*
 * Two-value enum, NEW and UPDATED, whose constants are cached once in a Kotlin EnumEntries list
 * for getEntries.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordState {
    NEW,
    UPDATED;

    private static final EnumEntries<RecordState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<RecordState> getEntries() {
        return ENTRIES;
    }
}
