/*
 * Single-flag result telling whether a button's label was truncated. Equality and hashing depend
 * on the flag alone, and hashCode is Boolean.hashCode: 1231 for true and 1237 for false.
 */
package com.belsaro.ui.components;

public final class ButtonLayoutResult {
	public final boolean isLabelTruncated;

	public String toString() {
		return "ButtonLayoutResult(isLabelTruncated=" + this.isLabelTruncated + ')';
	}

	public int hashCode() {
		return Boolean.hashCode(this.isLabelTruncated);
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ButtonLayoutResult)) {
			return false;
		} else {
			ButtonLayoutResult that = (ButtonLayoutResult)other;
			if (this.isLabelTruncated != that.isLabelTruncated) {
				return false;
			} else {
				return true;
			}
		}
	}

	public ButtonLayoutResult(boolean isLabelTruncated) {
		super();
		this.isLabelTruncated = isLabelTruncated;
	}
}
