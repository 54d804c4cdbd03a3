/*
 * Lists three follow-up kinds, and getEntries returns them in declaration order: DOC_UPLOAD,
 * QUESTIONNAIRE, CALLBACK.
 */
package com.belsaro.ui.features.search.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchFollowUpType {

    DOC_UPLOAD,

    QUESTIONNAIRE,

    CALLBACK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchFollowUpType> getEntries() {
        return $ENTRIES;
    }
}
