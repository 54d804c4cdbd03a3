/*
 * Builds seven preset button styles from ThemeColors and exposes them through the companion. With
 * @JvmField, Java callers read them as static fields, such as ButtonType.primary. Every preset
 * uses primaryDisabledText as its disabled text colour.
 */
package com.belsaro.ui.components

import androidx.compose.ui.graphics.Color
import com.belsaro.ui.theme.ThemeColors

/**
 * Background and text colours of a button style. The Kotlin form of ButtonType.java, which holds
 * the colours as packed longs and reaches them through Color's mangled members.
 */
data class ButtonType(
    val normalBgColor: Color,
    val pressedBgColor: Color,
    val disabledBgColor: Color,
    val defaultTextColor: Color,
    val disabledTextColor: Color,
) {
    companion object {
        @JvmField
        val primary = ButtonType(ThemeColors.primaryNormal, ThemeColors.primaryPressed, ThemeColors.primaryDisabledBg, ThemeColors.primaryDefaultText, ThemeColors.primaryDisabledText)

        /**
         * Differs from primary only in its normal and pressed backgrounds. It shares primary's
         * disabled background and both text colours.
         */
        @JvmField
        val secondary = ButtonType(ThemeColors.secondaryNormal, ThemeColors.secondaryPressed, ThemeColors.primaryDisabledBg, ThemeColors.primaryDefaultText, ThemeColors.primaryDisabledText)

        /**
         * Uses primaryNormal as its text colour and the neutral disabled background. The ghost,
         * outline and text presets share that disabled background.
         */
        @JvmField
        val tertiary = ButtonType(ThemeColors.tertiaryNormal, ThemeColors.tertiaryPressed, ThemeColors.neutralDisabledBg, ThemeColors.primaryNormal, ThemeColors.primaryDisabledText)

        @JvmField
        val ghost = ButtonType(ThemeColors.ghostNormal, ThemeColors.ghostPressed, ThemeColors.neutralDisabledBg, ThemeColors.primaryNormal, ThemeColors.primaryDisabledText)

        /**
         * The only preset besides primary and secondary with a disabled background of its own.
         */
        @JvmField
        val link = ButtonType(ThemeColors.linkNormal, ThemeColors.linkPressed, ThemeColors.linkDisabledBg, ThemeColors.primaryNormal, ThemeColors.primaryDisabledText)

        /**
         * Outline and text each have their own default text colour. They keep the neutral disabled
         * background.
         */
        @JvmField
        val outline = ButtonType(ThemeColors.outlineNormal, ThemeColors.outlinePressed, ThemeColors.neutralDisabledBg, ThemeColors.outlineDefaultText, ThemeColors.primaryDisabledText)

        @JvmField
        val text = ButtonType(ThemeColors.textNormal, ThemeColors.textPressed, ThemeColors.neutralDisabledBg, ThemeColors.textDefaultText, ThemeColors.primaryDisabledText)
    }
}
