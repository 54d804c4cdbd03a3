/*
 * Wraps a Compose Button in a classic View so layouts can declare it in XML: init reads styled
 * attributes into the properties, each property write bumps a Compose int state, and Content reads
 * that state before building the Button from the current field values. Because Content reads the
 * counter, any property assignment or setEnabled call after creation invalidates the composition,
 * and the next composition reads all current fields together. Unknown codes for attribute, type or
 * size throw during construction.
 */
package com.belsaro.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import com.belsaro.DrawableResources
import com.belsaro.StyleableAttributes

/**
 * Compose-backed button configured from XML; every property setter below stores the value and then
 * calls recompose(), so each assignment, including those in init, makes that call once.
 */
internal class BelsaroButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbstractComposeView(
        context, attrs,
        defStyleAttr
    ) {

    companion object {
        /**
         * Serves as the default for both the icon resource id and the type and size codes; an icon
         * id equal to it counts as no icon, and a type or size code of 0 maps to Primary and
         * Small.
         */
        const val DEFAULT_ATTRIBUTE_VALUE = 0
    }

    var text: String = ""
        set(value) {
            field = value
            recompose()
        }

    var rounded: Boolean = false
        set(value) {
            field = value
            recompose()
        }

    var loading: Boolean = false
        set(value) {
            field = value
            recompose()
        }

    var size: ButtonSize = ButtonVariants.getSmall()
        set(value) {
            field = value
            recompose()
        }

    var type: ButtonType = ButtonTypes.getPrimary()
        set(value) {
            field = value
            recompose()
        }

    /**
     * Null means no trailing chevron; init sets it from the XML code -1 (absent), 0 or 1.
     */
    var attribute: ChevronStyle? = null
        set(value) {
            field = value
            recompose()
        }

    /**
     * Typed Any so it can hold whatever Button's icon accepts; init stores a resource id (an Int)
     * here only when the icon attribute is set.
     */
    var iconModel: Any? = null
        set(value) {
            field = value
            recompose()
        }

    /**
     * Private so callers go through setOnClickListener; the stored lambda is passed straight to
     * Button as its onClick.
     */
    private var onClick: () -> Unit = {}
        set(value) {
            field = value
            recompose()
        }

    override fun setOnClickListener(l: OnClickListener?) {
        // Wraps the listener so the Compose click reports this view as its source; a null listener
        // leaves a lambda that does nothing, so onClick is never null.
        onClick = { l?.onClick(this) }
    }

    /**
     * Content reads isEnabled, so this override calls recompose() after the super call, as the property
     * setters do.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        recompose()
    }

    /** Bumped by every setter; Content reads it, so a change recomposes the button. */
    private val changes = mutableIntStateOf(0)

    private fun recompose() {
        // Incrementing means each write yields a value different from the last, so assigning the
        // same property value twice still triggers a recomposition.
        changes.intValue++
    }

    @Composable
    override fun Content() {
        // Read only to register a state read: the plain Kotlin fields below are not snapshot
        // state, so this read is what ties Content to every setter.
        changes.intValue
        // Resolved inside composition because painterResource is composable; any other value,
        // including null, yields no trailing icon.
        val chevronStyle = when (attribute) {
            ChevronStyle.ARROW -> painterResource(DrawableResources.chevron)
            ChevronStyle.DROPDOWN -> painterResource(DrawableResources.chevron)
            else -> null
        }

        // A new BelsaroButtonStateHandler wrapping this view is created on every composition.
        Button(
            text = text,
            size = size,
            type = type,
            enabled = rounded,
            loading = loading,
            primary = isEnabled,
            icon = iconModel,
            trailingIcon = chevronStyle,
            onSelectedChange = BelsaroButtonStateHandler(this@BelsaroButton),
            onClick = onClick
        )
    }

    /**
     * Assignments here go through the property setters, so recompose() runs once per attribute read.
     */
    init {
        // Uses defStyleAttr and no default style resource, so values come from the XML attrs or
        // from the theme style that defStyleAttr points to.
        val styleableAttributes = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.BelsaroButton, defStyleAttr, 0
        )
        text = styleableAttributes.getString(StyleableAttributes.BelsaroButton_text) ?: ""
        rounded = styleableAttributes.getBoolean(StyleableAttributes.BelsaroButton_rounded, false)
        // -1 is the default returned when the attribute is absent and is distinct from the valid
        // codes: no attribute gives null, 1 gives DROPDOWN, 2 throws.
        attribute = when (styleableAttributes.getInt(StyleableAttributes.BelsaroButton_attribute, -1)) {
            -1 -> null
            0 -> ChevronStyle.ARROW
            1 -> ChevronStyle.DROPDOWN
            else -> throw RuntimeException("Unsupported Button attribute")
        }
        // A missing icon reads as 0, which takeIf filters out, so iconModel stays null rather than
        // becoming 0.
        styleableAttributes.getResourceId(StyleableAttributes.BelsaroButton_icon, DEFAULT_ATTRIBUTE_VALUE)
            .takeIf { it != DEFAULT_ATTRIBUTE_VALUE }
            ?.let {
                iconModel = it
            }

        // An absent type reads as 0 and yields Primary, the same as the property's initial value;
        // codes above 6 throw.
        type = when (styleableAttributes.getInt(StyleableAttributes.BelsaroButton_type, DEFAULT_ATTRIBUTE_VALUE)) {
            0 -> ButtonTypes.getPrimary()
            1 -> ButtonTypes.getSecondary()
            2 -> ButtonTypes.getTertiary()
            3 -> ButtonTypes.getGhost()
            4 -> ButtonTypes.getLink()
            5 -> ButtonTypes.getOutline()
            6 -> ButtonTypes.getText()
            else -> throw RuntimeException("Unsupported Button type")
        }

        // Code 3 maps to ExtraSmall, so the codes do not follow size order; an absent size reads
        // as 0, Small.
        size = when (styleableAttributes.getInt(StyleableAttributes.BelsaroButton_size, DEFAULT_ATTRIBUTE_VALUE)) {
            0 -> ButtonVariants.getSmall()
            1 -> ButtonVariants.getMedium()
            2 -> ButtonVariants.getLarge()
            3 -> ButtonVariants.getExtraSmall()
            else -> throw RuntimeException("Unsupported Button size")
        }

        // Must come after every read, since a TypedArray cannot be used once recycled.
        styleableAttributes.recycle()
    }
}
