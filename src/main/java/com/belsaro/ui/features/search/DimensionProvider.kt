/*
 * Returns the search dimension from the context's resources as a float pixel value, read fresh on
 * each call.
 */
package com.belsaro.ui.features.search

import android.content.Context
import com.belsaro.DimenResources

internal class DimensionProvider(
    private val context: Context
) : Function0<Float> {

    override fun invoke(): Float {
        return context.resources.getDimension(DimenResources.searchDimension)
    }
}
