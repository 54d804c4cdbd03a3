/*
 * Two modes, SUGGESTIONS and SEARCH; getEntries returns the entries list built once from values().
 */
package com.belsaro.ui.features.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchMode {

    SUGGESTIONS,
    SEARCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchMode> getEntries() {
        return $ENTRIES;
    }
}
