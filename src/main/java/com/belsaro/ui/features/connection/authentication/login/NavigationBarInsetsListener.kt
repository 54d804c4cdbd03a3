/*
 * Receives insets and applies the top inset as the fragment's navigation bar top margin, keeping
 * the left, right and bottom margins unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.Insets

internal class NavigationBarInsetsListener(
    private val fragment: LinkItemLoginFragment,
) : Function1<Insets, Unit> {
    override fun invoke(insets: Insets) {
        with(fragment.binding.navigationBar) {
            val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
            marginLayoutParams.setMargins(
                marginLayoutParams.leftMargin,
                insets.top,
                marginLayoutParams.rightMargin,
                marginLayoutParams.bottomMargin
            )
            // Assigning the params back makes the view lay itself out again with the new margin.
            layoutParams = marginLayoutParams
        }
    }
}
