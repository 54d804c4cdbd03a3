/*
 * Immutable pair of int ids for text and line colour, with value equality. equals compares
 * textColor first and then lineColor. hashCode is textColor * 31 + lineColor, so
 * ColorResourceIds(2, 3) hashes to 65, while the swapped ColorResourceIds(3, 2) gives 95.
 */
package com.belsaro.ui.components;

public final class ColorResourceIds {
    public final int textColor;

    public final int lineColor;
    
    public String toString() {
        return "ColorResourceIds(textColor=" + this.textColor + ", lineColor=" + this.lineColor + ')';
    }

    public int hashCode() {
        int result = Integer.hashCode(this.textColor) * 31;
        return result + Integer.hashCode(this.lineColor);
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ColorResourceIds)) {
            return false;
        } else {
            ColorResourceIds that = (ColorResourceIds)other;
            if (this.textColor != that.textColor) {
                return false;
            } else {
                return this.lineColor == that.lineColor;
            }
        }
    }

    public ColorResourceIds(int textColor, int lineColor) {
        super();
        this.textColor = textColor;
        this.lineColor = lineColor;
    }
}
