/*
 * Static shortcuts to the four ButtonSize presets; each getter simply delegates to the matching
 * ButtonSize.Companion getter.
 */
package com.belsaro.ui.components;

public  abstract class ButtonVariants {
	public static ButtonSize getMedium() {
		return ButtonSize.Companion.getMedium();
	}
	
	public static ButtonSize getSmall() {
		return ButtonSize.Companion.getSmall();
	}
	
	public static ButtonSize getLarge() {
		return ButtonSize.Companion.getLarge();
	}
	
	public static ButtonSize getExtraSmall() {
		return ButtonSize.Companion.getExtraSmall();
	}
}
