/*
 * Two chevron styles with an empty constructor; getEntries returns one list built from values()
 * when the class loads.
 */
package com.belsaro.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChevronStyle {
	ARROW,
	DROPDOWN;
    
    ChevronStyle() {
	}
    
    public static EnumEntries<ChevronStyle> getEntries() {
		return $ENTRIES;
	}
    
    private static final EnumEntries $ENTRIES;
    
    static {
		$ENTRIES = EnumEntriesKt.enumEntries(values());
	}
}
