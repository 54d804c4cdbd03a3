/*
 * Item kinds for the search list with the ids that getId returns; BottomFooterSpanSizeLookup
 * compares adapter view types against BOTTOM_PROMPT_FOOTER's id, 1.
 */
package com.belsaro.ui.features.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchItemType {

    LINK_ITEM(0),
    BOTTOM_PROMPT_FOOTER(1);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int id;

    SearchItemType(int id) {
        this.id = id;
    }

    public static EnumEntries<SearchItemType> getEntries() {
        return $ENTRIES;
    }

    public final int getId() {
        return this.id;
    }
}
