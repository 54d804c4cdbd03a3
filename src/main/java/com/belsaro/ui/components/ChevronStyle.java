package com.belsaro.ui.components;

import kotlin.enums.a;
import kotlin.enums.b;

public enum ChevronStyle {
	ARROW,
	DROPDOWN;
    
    ChevronStyle() {
	}
    
    public static a<ChevronStyle> getEntries() {
		return $ENTRIES;
	}
    
    private static final a $ENTRIES;
    
    static {
		// Runs after the constants exist, because values() only holds them once they are created.
		$ENTRIES = b.a(values());
	}
}
