/*
 * Binds an already inflated view to the generated search fragment binding wherever a
 * view-to-binding function is expected.
 */
package com.belsaro.ui.features.search

import android.view.View
import com.belsaro.databinding.ArgFragmentSearchBinding

object SearchBindingFactory : (View) -> ArgFragmentSearchBinding {
    override fun invoke(view: View): ArgFragmentSearchBinding {
        return ArgFragmentSearchBinding.bind(view)
    }
}
