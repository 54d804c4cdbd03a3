/*
 * Navigation icon button whose icon and content description come from an XML kind code, with a
 * tint driven by PressAnimatedLayout through the overrides below. resolveColor returns a color
 * resource id that depends only on isEnabled. applyState resolves such an id through the context
 * before tinting, while applyAnimatedValue uses its value directly as a color int. Both apply the
 * color as an SRC_IN filter on the icon.
 */
package com.belsaro.ui.components

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.belsaro.AppColors
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.databinding.IconOnlyBinding

internal class BelsaroNavigationButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    PressAnimatedLayout(context, attributeSet, defStyleAttr) {

    private val binding = IconOnlyBinding.bind(inflate(context, LayoutIds.belsaroNavigationButton, this))

    init {
        val kind = context.obtainStyledAttributes(attributeSet, StyleableAttributes.BelsaroNavigationButton, defStyleAttr, 0).run {
            val kind = getInt(StyleableAttributes.BelsaroNavigationButton_kind, 0)
            recycle()

            // An unknown or absent code falls back to BACK instead of throwing.
            NavigationButtonKind.entries.firstOrNull { it.value == kind } ?: NavigationButtonKind.BACK
        }

        binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, kind.iconResId))
        binding.iconView.contentDescription = kind.automationId
    }

    override fun createAnimator(from: Any?, to: Any?): ValueAnimator = createColorAnimator((from as Int), (to as Int))
    /**
     * isPressed is not read, so pressing alone never changes the tint that is returned.
     */
    override fun resolveColor(isPressed: Boolean, isEnabled: Boolean) = if (isEnabled) AppColors.navigationButtonIconActive else AppColors.navigationButtonIconInactive
    override fun applyAnimatedValue(value: Any?) {
        val blendModeColor = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            (value as Int),
            BlendModeCompat.SRC_IN)
        // SRC_IN keeps the icon's alpha shape and replaces its colors with the given color.
        binding.iconView.colorFilter = blendModeColor
    }

    override fun applyState(value: Any?) {
        // Unlike applyAnimatedValue, the value here is a resource id and is resolved through the
        // context first; a color int passed here would be read as an id.
        val blendModeColor = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, (value as Int)),
            BlendModeCompat.SRC_IN)
        binding.iconView.colorFilter = blendModeColor
    }
}
