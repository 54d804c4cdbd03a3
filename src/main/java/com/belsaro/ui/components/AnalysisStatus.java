/*
 * Four analysis outcomes; getEntries returns an entries list built once, in declaration order,
 * when the enum loads.
 */
package com.belsaro.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalysisStatus {
    ANALYSIS,
    SUCCESS,
    INSUFFICIENT_DATA,
    TIMEOUT;
    
    public static EnumEntries<AnalysisStatus> getEntries() {
		return $ENTRIES;
	}
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
