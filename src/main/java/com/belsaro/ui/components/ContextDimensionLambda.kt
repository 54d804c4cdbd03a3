/*
 * Each invocation reads a dimension resource from the held context as a float pixel value.
 */
package com.belsaro.ui.components

import android.content.Context
import com.belsaro.R

class ContextDimensionLambda(
    val context: Context
) : Function0<Float> {
    override fun invoke(): Float {
        return context.resources.getDimension(R.dimen.component_dimension)
    }
}
