package com.belsaro.ui.features.common

import com.belsaro.analytics.events.AnalyticsEventName

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the redirect sheet's content as state flows that the sheet composables collect.
 */
internal class LinkItemRedirectState(
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker,
) : BottomSheetController() {
    /**
     * Title and subtitle start as empty text until set.
     */
    val mutableTitle = MutableStateFlow<UiString>(Text(""))
    val title: StateFlow<UiString> = mutableTitle

    val mutableSubtitle = MutableStateFlow<UiString>(Text(""))
    val subtitle: StateFlow<UiString> = mutableSubtitle

    val mutableSelectedItem = MutableStateFlow<Any?>(null)
    val selectedItem: StateFlow<Any?> = mutableSelectedItem

    /**
     * Starts as null, so no redirect button shows until a config is set.
     */
    val mutableAlternateConfig = MutableStateFlow<AlternateLinkItemConfig?>(null)
    val alternateConfig: StateFlow<AlternateLinkItemConfig?> = mutableAlternateConfig

    /**
     * True while the alternate item is loading; the redirect view model sets it.
     */
    val isLoading = MutableStateFlow(false)

    /**
     * Sets the loading flag and opens the sheet, as the other link-item sheets open: the keyboard
     * closes first (see BottomSheet).
     */
    fun endLoadingWithTracking(loading: Boolean) {
        isLoading.value = loading
        hideForKeyboard(false)
    }

    /**
     * Puts the sheet's content back to its starting values: empty title and subtitle, no selected
     * item, no alternate config, not loading.
     */
    fun reset() {
        mutableTitle.value = Text("")
        mutableSubtitle.value = Text("")
        mutableSelectedItem.value = null
        mutableAlternateConfig.value = null
        isLoading.value = false
    }

    /**
     * The redirect sheet counts as the redirected-item screen.
     */
    fun trackBottomSheet() {
        screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.REDIRECTED_ITEM)
    }
}
