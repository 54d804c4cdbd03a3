/*
 * Shows the button for true and hides it with GONE otherwise, so a hidden button takes no layout
 * space.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import com.belsaro.ui.components.BelsaroButton

internal class VisibilityBinder(private val button: BelsaroButton) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        button.visibility = if(isVisible) View.VISIBLE else View.GONE
    }
}
