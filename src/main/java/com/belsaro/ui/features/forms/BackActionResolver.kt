/*
 * Chooses the navigation icon for the form screen: CLOSE when the fragment's lazyBinding value is
 * true, BACK otherwise.
 */
package com.belsaro.ui.features.forms

import com.belsaro.ui.utils.NavIcon

class BackActionResolver(
    val fragment: FormFragment
) : () -> NavIcon {
    override fun invoke(): NavIcon {
        return (if (fragment.lazyBinding.value) NavIcon.CLOSE else NavIcon.BACK)
    }
}
