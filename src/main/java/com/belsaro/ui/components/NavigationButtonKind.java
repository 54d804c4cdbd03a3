/*
 * Each kind carries an int value, BACK 0 and CLOSE 1. By switching on itself, each kind maps to a
 * drawable resource id and an automation id string.
 */
package com.belsaro.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Navigation button kinds with their icon and automation id.
 */
public enum NavigationButtonKind {
	BACK(0),
	CLOSE(1);

	private final int value;
	
	private NavigationButtonKind(int value) {
		this.value = value;
	}
	
	public final int getValue() {
		return this.value;
	}
	
	public static EnumEntries<NavigationButtonKind> getEntries() {
		return $ENTRIES;
	}
	
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	
	public final int getIconResId() {
		int resId;
		switch (this) {
			case BACK:
				resId = com.belsaro.DrawableResources.backIcon;
				break;
			case CLOSE:
				resId = com.belsaro.DrawableResources.closeIcon;
				break;
			// A constant without a case here falls to default and throws
			// NoWhenBranchMatchedException instead of returning an unset id.
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
		
		return resId;
	}
	
	public final String getAutomationId() {
		String id;
		// Returns backButton or closeButton; the default branch throws for any constant left
		// unlisted.
		switch (this) {
			case BACK:
				id = "backButton";
				break;
			case CLOSE:
				id = "closeButton";
				break;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
		
		return id;
	}
}
