package com.belsaro.ui;

import kotlin.enums.a;
import kotlin.enums.b;

public enum TransitionType {
    REPLACE,
    PUSH_SLIDE;

    public static a<TransitionType> getEntries() {
		return $ENTRIES;
	}
    
    /**
     * Built from values() once at class load; getEntries returns this same object on every call.
     */
    private static final a $ENTRIES = b.a(values());
}
