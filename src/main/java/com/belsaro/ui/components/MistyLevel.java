/*
 * Two levels, each carrying an int set by the constructor: MISTY_MED holds 0 and MISTY_DARK holds
 * 1. getEntries returns a list built once from values().
 */
package com.belsaro.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MistyLevel {
	MISTY_MED(0),
	MISTY_DARK(1);
	
	private MistyLevel(int value) {
		this.value = value;
	}
	
	private final int value;
	
	public final int getValue() {
		return this.value;
	}
	
	public static EnumEntries<MistyLevel> getEntries() {
		return $ENTRIES;
	}
	
	private static final EnumEntries $ENTRIES;
	
	static {
		$ENTRIES = EnumEntriesKt.enumEntries(values());
	}
}
