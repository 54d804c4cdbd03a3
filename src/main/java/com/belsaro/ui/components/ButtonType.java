/*
 * Immutable set of five colour values for one button style: normal, pressed and disabled
 * backgrounds, plus default and disabled text. Seven shared styles are built once from ThemeColors
 * when the class loads and kept in static fields, which ButtonTypes hands out through getters.
 * toString, hashCode and equals each walk the five fields in declaration order and pass every
 * value to a helper on androidx.compose.ui.graphics.n1 rather than using the raw long directly.
 */
package com.belsaro.ui.components;

import com.belsaro.ui.theme.ThemeColors;

/**
 * Background and text colours of a button style.
 */
public final class ButtonType {
    public static final ButtonType primary;

    public static final ButtonType secondary;

    public static final ButtonType tertiary;

    public static final ButtonType ghost;

    public static final ButtonType link;

    public static final ButtonType outline;

    public static final ButtonType text;

    static {
        // Primary and secondary share the disabled background and both text colours; they differ
        // only in their normal and pressed backgrounds. All seven styles use primaryDisabledText
        // as their disabled text colour.
        primary = new ButtonType(ThemeColors.primaryNormal, ThemeColors.primaryPressed, ThemeColors.primaryDisabledBg, ThemeColors.primaryDefaultText, ThemeColors.primaryDisabledText);
        secondary = new ButtonType(ThemeColors.secondaryNormal, ThemeColors.secondaryPressed, ThemeColors.primaryDisabledBg, ThemeColors.primaryDefaultText, ThemeColors.primaryDisabledText);
        // From here on, each style uses neutralDisabledBg except link, which uses linkDisabledBg.
        // Tertiary, ghost and link draw their default text in primaryNormal, while outline and
        // text have their own default text colours.
        tertiary = new ButtonType(ThemeColors.tertiaryNormal, ThemeColors.tertiaryPressed, ThemeColors.neutralDisabledBg, ThemeColors.primaryNormal, ThemeColors.primaryDisabledText);
        ghost = new ButtonType(ThemeColors.ghostNormal, ThemeColors.ghostPressed, ThemeColors.neutralDisabledBg, ThemeColors.primaryNormal, ThemeColors.primaryDisabledText);
        link = new ButtonType(ThemeColors.linkNormal, ThemeColors.linkPressed, ThemeColors.linkDisabledBg, ThemeColors.primaryNormal, ThemeColors.primaryDisabledText);
        outline = new ButtonType(ThemeColors.outlineNormal, ThemeColors.outlinePressed, ThemeColors.neutralDisabledBg, ThemeColors.outlineDefaultText, ThemeColors.primaryDisabledText);
        text = new ButtonType(ThemeColors.textNormal, ThemeColors.textPressed, ThemeColors.neutralDisabledBg, ThemeColors.textDefaultText, ThemeColors.primaryDisabledText);
    }

    /**
     * Each colour is held as a raw long, which is why every member below routes the values through
     * n1 helpers.
     */
    public final long normalBgColor;
    
    public final long pressedBgColor;
    
    public final long disabledBgColor;
    
    public final long defaultTextColor;
    
    public final long disabledTextColor;

    public String toString() {
        long color = this.normalBgColor;
        // n1.t turns each colour into a string before the five fields are joined as
        // ButtonType(normalBgColor=..., ..., disabledTextColor=...).
        String normal = androidx.compose.ui.graphics.n1.t(color);
        color = this.pressedBgColor;
        String pressed = androidx.compose.ui.graphics.n1.t(color);
        color = this.disabledBgColor;
        String disabledBg = androidx.compose.ui.graphics.n1.t(color);
        color = this.defaultTextColor;
        String defaultText = androidx.compose.ui.graphics.n1.t(color);
        color = this.disabledTextColor;
        String disabledText = androidx.compose.ui.graphics.n1.t(color);
        StringBuilder builder = new StringBuilder();
           builder.append("ButtonType(normalBgColor=");
           builder.append(normal);
           builder.append(", pressedBgColor=");
           builder.append(pressed);
           builder.append(", disabledBgColor=");
           builder.append(disabledBg);
           builder.append(", defaultTextColor=");
           builder.append(defaultText);
           builder.append(", disabledTextColor=");
           builder.append(disabledText);
        builder.append(')');
        return builder.toString();
    }

    public int hashCode() {
        // The hash folds the five n1.s values as ((((a*31+b)*31+c)*31+d)*31+e), and int overflow
        // wraps silently. For example, if the values were 1, 2, 3, 4 and 5, the steps give 33,
        // 1026, 31810 and finally 986115.
        int result = androidx.compose.ui.graphics.n1.s(this.normalBgColor);
        int hash = result * 31 + androidx.compose.ui.graphics.n1.s(this.pressedBgColor);
        hash = hash * 31 + androidx.compose.ui.graphics.n1.s(this.disabledBgColor);
        hash = hash * 31 + androidx.compose.ui.graphics.n1.s(this.defaultTextColor);
        hash = hash * 31 + androidx.compose.ui.graphics.n1.s(this.disabledTextColor);
        return hash;
    }
    
    /**
     * Checks normal, pressed and disabled backgrounds, then default and disabled text, each
     * through n1.m. It returns false at the first pair that fails, so true needs all five pairs to
     * pass.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ButtonType)) {
            return false;
        } else {
            ButtonType that = (ButtonType)other;

            long mine = this.normalBgColor;
            long theirs = (that).normalBgColor;

            boolean result;
            if (!androidx.compose.ui.graphics.n1.m(mine, theirs)) {
                result = false;
            } else {
                mine = this.pressedBgColor;
	            theirs = (that).pressedBgColor;

                if (!androidx.compose.ui.graphics.n1.m(mine, theirs)) {
                    result = false;
                } else {
                    mine = this.disabledBgColor;
	                theirs = (that).disabledBgColor;

                    if (!androidx.compose.ui.graphics.n1.m(mine, theirs)) {
                        result = false;
                    } else {
                        mine = this.defaultTextColor;
	                    theirs = (that).defaultTextColor;

                        if (!androidx.compose.ui.graphics.n1.m(mine, theirs)) {
                            result = false;
                        } else {
                            mine = this.disabledTextColor;
	                        theirs = (that).disabledTextColor;

                            if (!androidx.compose.ui.graphics.n1.m(mine, theirs)) {
                                result = false;
                            } else {
                                result = true;
                            }
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * Fields are assigned in parameter order, and no check is made on the values, so any long is
     * accepted.
     */
    public ButtonType(long normalBgColor, long pressedBgColor, long disabledBgColor, long defaultTextColor, long disabledTextColor) {
        super();
        this.normalBgColor = normalBgColor;
        this.pressedBgColor = pressedBgColor;
        this.disabledBgColor = disabledBgColor;
        this.defaultTextColor = defaultTextColor;
        this.disabledTextColor = disabledTextColor;
    }
}
