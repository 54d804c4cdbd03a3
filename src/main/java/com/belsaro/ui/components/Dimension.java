/*
 * Immutable width and height pair, compared width first and then height. hashCode is width * 31 +
 * height, so Dimension(10, 20) hashes to 330, while the swapped Dimension(20, 10) gives 630.
 */
package com.belsaro.ui.components;

public final class Dimension {
	public final int width;
	
	public final int height;

	public String toString() {
		return "Dimension(width=" + this.width + ", height=" + this.height + ')';
	}

	public int hashCode() {
		int result = Integer.hashCode(this.width) * 31;
		return result + Integer.hashCode(this.height);
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof Dimension)) {
			return false;
		} else {
			Dimension that = (Dimension)other;
			if (this.width != that.width) {
				return false;
			} else {
				return this.height == that.height;
			}
		}
	}

	public Dimension(int width, int height) {
		super();
		this.width = width;
		this.height = height;
	}
}
