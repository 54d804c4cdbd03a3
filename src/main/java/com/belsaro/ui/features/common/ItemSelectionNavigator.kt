package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.NavigationUtils

/**
 * Forwards the selected pair to link item navigation with default navigation options.
 */
class ItemSelectionNavigator(
    val fragment: Fragment,
    val navigation: LinkItemBottomSheetsState,
) : (Pair<*, *>) -> Unit {
    override fun invoke(it: Pair<*, *>) =
        NavigationUtils.navigateForLinkItem(fragment, it, navigation, NavigationOptions())
}
