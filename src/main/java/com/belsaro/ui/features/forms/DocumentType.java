/*
 * Two-value enum, PDF and IMAGE, whose constants are cached once in a Kotlin EnumEntries list.
 */
package com.belsaro.ui.features.forms;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DocumentType {
    PDF,
    IMAGE;

    private static final EnumEntries<DocumentType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<DocumentType> getEntries() {
        return ENTRIES;
    }
}
