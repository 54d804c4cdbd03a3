/*
 * Two screen transition kinds; getEntries returns one list, built from values() when the enum
 * loads.
 */
package com.belsaro.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransitionType {
    REPLACE,
    PUSH_SLIDE;

    public static EnumEntries<TransitionType> getEntries() {
		return $ENTRIES;
	}
    
    private static final EnumEntries<TransitionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
