package com.belsaro.ui.components;

import kotlin.enums.a;
import kotlin.enums.b;

public enum AnalysisStatus {
    /**
     * AnalysisStatusSwitchMap's case numbers currently equal ordinal + 1, so reordering these
     * constants keeps the mapping but changes the ordinals.
     */
    ANALYSIS,
    SUCCESS,
    INSUFFICIENT_DATA,
    TIMEOUT;
    
    public static a<AnalysisStatus> getEntries() {
		return $ENTRIES;
	}
    
    private static final a $ENTRIES = b.a(values());
}
