package com.belsaro.ui.components;

import kotlin.enums.a;
import kotlin.enums.b;

public enum ButtonMode {
	/**
	 * Declaration order differs from ButtonModeSwitchMap's case numbers; adding constants shifts
	 * the ordinals but not those numbers.
	 */
	NORMAL,
	ACTION,
	RECONNECT;
	
	private static final a $ENTRIES = b.a(values());
	
	public static a<ButtonMode> getEntries() {
		return $ENTRIES;
	}
}
