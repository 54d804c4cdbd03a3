/*
 * Static getters over the seven shared ButtonType styles. Each call returns the same instance
 * built in ButtonType's static initialiser, so callers share one object per style.
 */
package com.belsaro.ui.components;

public  abstract class ButtonTypes {
	public static final ButtonType getPrimary() {
		return ButtonType.primary;
	}
    
	public static final ButtonType getSecondary() {
		return ButtonType.secondary;
	}
    
	public static final ButtonType getTertiary() {
		return ButtonType.tertiary;
	}
    
	public static final ButtonType getGhost() {
		return ButtonType.ghost;
	}
    
	public static final ButtonType getLink() {
		return ButtonType.link;
	}
    
	public static final ButtonType getOutline() {
		return ButtonType.outline;
	}
    
	public static final ButtonType getText() {
		return ButtonType.text;
	}
}
