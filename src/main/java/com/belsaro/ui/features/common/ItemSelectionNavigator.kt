/*
 * Navigates to the alternate config's link item and account with default NavigationOptions, unlike
 * CustomBehaviorOptionHandler, which passes a behavior history.
 */
package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig
import com.belsaro.ui.navigateForLinkItem

internal class ItemSelectionNavigator(
    val fragment: Fragment,
    val navigation: LinkItemBottomSheetsState,
) : (AlternateLinkItemConfig) -> Unit {
    override fun invoke(it: AlternateLinkItemConfig) =
        fragment.navigateForLinkItem(it.linkItemAndAccount, navigation, NavigationOptions())
}
