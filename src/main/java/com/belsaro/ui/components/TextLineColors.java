/*
 * Pair of int text and line colours with value equality, shaped like ColorResourceIds but a
 * distinct type, so the two never equal each other. hashCode is textColor * 31 + lineColor.
 */
package com.belsaro.ui.components;

public final class TextLineColors {
	public final int textColor;
	
	public final int lineColor;
	
	/**
	 * Prints with a Colors( prefix rather than the class name, so log searches must use that
	 * prefix.
	 */
	public String toString() {
		return "Colors(textColor=" + this.textColor + ", lineColor=" + this.lineColor + ')';
	}
	
	public int hashCode() {
		int result = Integer.hashCode(this.textColor) * 31;
		return result + Integer.hashCode(this.lineColor);
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof TextLineColors)) {
			return false;
		} else {
			TextLineColors that = (TextLineColors)other;
			if (this.textColor != that.textColor) {
				return false;
			} else {
				return this.lineColor == that.lineColor;
			}
		}
	}
	
	public TextLineColors(int textColor, int lineColor) {
		super();
		this.textColor = textColor;
		this.lineColor = lineColor;
	}
}
