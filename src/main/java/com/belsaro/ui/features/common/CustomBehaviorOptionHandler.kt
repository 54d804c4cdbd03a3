/*
 * Maps a custom behavior option to an action by its behavior string: opening the no-link-item
 * flow, login help, a chosen search item, or the info bottom sheet. Any other behavior string
 * calls onFallback.
 */
package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.R
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.NavigationOptions
import com.belsaro.ui.navigate
import com.belsaro.ui.navigateForLinkItem
import com.belsaro.ui.features.search.custombehavior.CustomBehaviorViewModel
import com.belsaro.ui.utils.FragmentUtils

internal class CustomBehaviorOptionHandler(
    private val customBehavior: CustomBehaviorViewModel,
    private val fragment: Fragment,
    private val navigation: LinkItemBottomSheetsState,
    private val onFallback: () -> Unit,
) : (LinkItemCustomBehaviorSetting.Option) -> Unit {
    override fun invoke(option: LinkItemCustomBehaviorSetting.Option) {
        when (option.behavior) {
            "show_payroll_providers" -> {
                // The no-link-item flow is started with an empty string as its argument.
                with(FragmentUtils) { fragment.handleNoLinkItemFlow("") }
            }
            "show_login_help" ->
                fragment.navigate(R.id.loginHelpFragment)
            "show_item" -> {
                val selectedItem = customBehavior.findSearchItem(option)
                // A null history becomes empty, so NavigationOptions always receives a value.
                val behaviorHistory = customBehavior.behaviorHistory.orEmpty()
                val options = NavigationOptions(customBehaviorsHistory = behaviorHistory)
                fragment.navigateForLinkItem(selectedItem, navigation, options)
            }
            "show_info" ->
                navigation.customBehaviorInfoBottomSheet.showInfo(
                    checkNotNull(option.info) { "Data must be defined for show_info" },
                    customBehavior.behaviorType
                )
            else -> onFallback()
        }
    }
}
