/*
 * Two focus states for search; getEntries returns the entries list built once from values().
 */
package com.belsaro.ui.features.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFocusState {

    FOCUSED,
    IDLE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchFocusState> getEntries() {
        return $ENTRIES;
    }
}
