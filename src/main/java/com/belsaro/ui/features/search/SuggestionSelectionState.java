/*
 * Two selection states for suggestions; getEntries returns the entries list built once from
 * values().
 */
package com.belsaro.ui.features.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SuggestionSelectionState {

    IDLE,
    SELECTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SuggestionSelectionState> getEntries() {
        return $ENTRIES;
    }
}
