package com.belsaro.ui.components;

public  abstract class ButtonVariants {
	/**
	 * Each getter returns a shared ButtonSize constant; no new objects are created.
	 */
	public static ButtonSize getMedium() {
		return ButtonSize.Medium;
	}
	
	public static ButtonSize getSmall() {
		return ButtonSize.Small;
	}
	
	public static ButtonSize getLarge() {
		return ButtonSize.Large;
	}
	
	public static ButtonSize getExtraSmall() {
		return ButtonSize.ExtraSmall;
	}
}
