/*
 * Holds colour resource ids in a Kotlin singleton whose properties are set once, when the object
 * is first used. Each value is an id, not a colour, so it must still be resolved through a Context
 * or Resources.
 */
package com.belsaro

/**
 * Colour resource ids (R.color) read by the views.
 */
object AppColors {
    /**
     * These are colour ids. DrawableResources has a drawable with the same name,
     * connectionsBadgeActionRequired, so the holder class decides which kind of id a caller gets.
     */
    val connectionsBadgeConnected = R.color.connectionsBadgeConnected
    val connectionsBadgeActionRequired = R.color.connectionsBadgeActionRequired
    val connectionsBadgePending = R.color.connectionsBadgePending
    /**
     * These three share their R.color ids with the fields of the same name in ColorRes, so either
     * holder yields the same colour.
     */
    val errorColor = R.color.errorColor
    val hintColor = R.color.hintColor
    val valueColor = R.color.valueColor
    val navigationButtonIconActive = R.color.navigationButtonIconActive
    val navigationButtonIconInactive = R.color.navigationButtonIconInactive
    val disabledText = R.color.disabledText
    val mistyDark = R.color.mistyDark
    val mistyMedText = R.color.mistyMedText
    val disabledLine = R.color.disabledLine
    val mistyDarkPressed = R.color.mistyDarkPressed
    val mistyMedPressedLine = R.color.mistyMedPressedLine
    val mistyMedLine = R.color.mistyMedLine
    val errorText = R.color.errorText
    val hintText = R.color.hintText
    val benefitsCard = R.color.benefitsCard
    val employeesOnlyCard = R.color.employeesOnlyCard
    val timeoutSubtitleColor = R.color.timeoutSubtitleColor
    val highlight = R.color.highlight
    /**
     * The property is named default but bound to R.color.defaultColor, so searching for the
     * resource name won't find it.
     */
    val default = R.color.defaultColor
    val labelDefault = R.color.labelDefault
    val labelRemoved = R.color.labelRemoved
    val SUBTITLE = R.color.SUBTITLE
    val ERROR = R.color.ERROR
    val divider = R.color.divider
    val active = R.color.active
    val inactive = R.color.inactive
    val profileStatusText = R.color.profileStatusText
    val text_default = R.color.text_default
    val text_secondary = R.color.text_secondary
    val text_accent = R.color.text_accent
    val avatarBorder = R.color.avatarBorder
    val avatarInitials = R.color.avatarInitials
    val avatarBackground = R.color.avatarBackground
    val avatarShadow = R.color.avatarShadow
}
