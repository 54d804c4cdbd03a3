/*
 * Fills the shared redirect state with the disabled partner's icon, title and subtitle, then may
 * load an alternate item in the background. Texts supplied by the partner take priority over
 * bundled string resources. The alternate button label depends on whether a matching account needs
 * attention.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.features.common.LinkItemBottomSheetsState
import com.belsaro.ui.features.common.LinkItemRedirectState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.ConnectionInteractor
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import kotlinx.coroutines.launch

internal class LinkItemRedirectViewModel(
	val appState: AppState,
	val bottomSheetsState: LinkItemBottomSheetsState,
	val fullScreenState: LinkItemRedirectState,
	val itemLoader: ConnectionInteractor
) : ViewModel() {
	fun populateState(state: LinkItemRedirectState) {
		// Throws IllegalStateException when no data partner is loaded; this line reads it through
		// the state's AppState, and the alternate lookup below uses the view model's.
		val args = state.appState.fieldsLiveData.value?.dataPartner ?: error("Required value was null.")
		state.mutableSelectedItem.value = LinkItemIcon(args.logoUrl, args.name)
		state.mutableTitle.value = args.disabledTitle?.let(::Text)
			?: Resource(BelsaroStringIds.linkItemDisabledTitle, emptyList())
		state.mutableSubtitle.value = args.disabledMessage?.let(::Text)
			?: Resource(BelsaroStringIds.linkItemDisabledMessage, listOf(args.name))
		state.mutableAlternateConfig.value = null
		state.endLoadingWithTracking(true)
		// Returns once the visible state is complete when the partner names no alternate item, so
		// the alternate config stays null.
		val alternateId = (appState.fieldsLiveData.value?.dataPartner ?: error("Required value was null.")).alternateItem ?: return
		viewModelScope.launch {
			val (alternateItem, alternateConnections) = itemLoader.loadConnectionResult(alternateId, refreshed = false)
			val alternateAccount = alternateConnections.find { it.item == alternateItem.dataPartner.id }
			// A matching account that requires attention gets the generic account label; no match,
			// or a match that needs no attention, gets the label with the alternate's name.
			val alternateButtonTitle = if (alternateAccount != null && alternateAccount.requiresAttention(listOf(appState.config.itemDescription, appState.config.itemTitle))) {
				Resource(BelsaroStringIds.alternateAccountButtonTitle, emptyList())
			} else {
				Resource(BelsaroStringIds.alternateItemButtonTitle, listOf(alternateItem.dataPartner.name))
			}
			state.mutableAlternateConfig.value =
				AlternateLinkItemConfig(alternateButtonTitle, alternateItem to alternateAccount)
			state.isLoading.value = false
		}
	}
}
