/*
 * Three button modes; getEntries returns one list built from values() in declaration order.
 */
package com.belsaro.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonMode {
	NORMAL,
	ACTION,
	RECONNECT;
	
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	
	public static EnumEntries<ButtonMode> getEntries() {
		return $ENTRIES;
	}
}
