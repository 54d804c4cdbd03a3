/*
 * Creates a fresh HintView for a given Context; the shared instance lets one factory be passed
 * around as a function value.
 */
package com.belsaro.ui.features.forms

import android.content.Context
import com.belsaro.ui.components.HintView

class ComponentViewFactory : (Context) -> HintView {

    companion object {
        val instance = ComponentViewFactory()
    }

    override fun invoke(context: Context): HintView {
        return HintView(context)
    }
}
