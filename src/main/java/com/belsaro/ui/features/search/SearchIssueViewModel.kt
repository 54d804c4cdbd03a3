/*
 * Drives a bottom sheet that explains a connection issue. showIssue picks the title, subtitle and
 * button text for an error code, publishes them through the three state flows, then calls
 * hideForKeyboard(false).
 */
package com.belsaro.ui.features.search

import com.belsaro.R
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.model.DdsErrorCode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Bottom sheet describing an issue. The text flows hold UiString, either plain Text or a string
 * Resource.
 */
internal class SearchIssueViewModel(
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker
) : BottomSheetController() {

    val titleFlow = MutableStateFlow<UiString>(Text(""))
    val subtitleFlow = MutableStateFlow<UiString>(Text(""))
    val buttonFlow = MutableStateFlow<UiString>(Text(""))
    /**
     * Holds the last issue shown; it stays NOT_SUPPORTED until showIssue first runs.
     */
    var issue: DdsErrorCode = DdsErrorCode.NOT_SUPPORTED

    fun showIssue(issue: DdsErrorCode, isEntire: Boolean) {
        // Requires fieldsLiveData to hold a value. checkNotNull throws IllegalStateException
        // otherwise, before any flow is touched.
        val accountInfo =
            checkNotNull(appState.fieldsLiveData.value)
        this.issue = issue

        // Only NOT_SUPPORTED gets item-specific text, with the partner name as the format
        // argument. Every other code falls back to the insufficient strings, which take no
        // arguments.
        titleFlow.value = when (issue) {
            DdsErrorCode.NOT_SUPPORTED -> Resource(
R.string.issue_item_title, listOf(accountInfo.dataPartner.name))
            else -> Resource(R.string.issue_insufficient_title, emptyList())
        }
        subtitleFlow.value = when (issue) {
            DdsErrorCode.NOT_SUPPORTED -> Resource(
R.string.issue_item_subtitle, listOf(accountInfo.dataPartner.name))
            else -> Resource(R.string.issue_insufficient_subtitle, emptyList())
        }
        // The button label depends only on isEntire, not on the issue code.
        buttonFlow.value =
            Resource(
if (isEntire
                ) R.string.connect_button
                else R.string.button_continue_value, emptyList(),
            )

        hideForKeyboard(false)
    }
}
