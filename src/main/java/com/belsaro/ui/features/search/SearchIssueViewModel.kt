package com.belsaro.ui.features.search

import com.belsaro.R
import com.belsaro.analytics.ScreenEventManager
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.RawText
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.model.DdsErrorCode
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Bottom sheet describing an issue. The text flows are typed Any so they can hold either RawText
 * or Text.
 */
internal class SearchIssueViewModel(
    val appState: AppState,
    private val screenEventManager: ScreenEventManager
) : BottomSheetController() {

    val titleFlow = MutableStateFlow<Any>(RawText(""))
    val subtitleFlow = MutableStateFlow<Any>(RawText(""))
    val buttonFlow = MutableStateFlow<Any>(RawText(""))
    var issue: DdsErrorCode = DdsErrorCode.NOT_SUPPORTED

    /**
     * Requires loaded account info, because checkNotNull throws IllegalStateException otherwise.
     * For NOT_SUPPORTED, the title and subtitle name the data partner; every other code gets the
     * generic insufficient texts. isEntire chooses the connect or continue label.
     */
    fun showIssue(issue: DdsErrorCode, isEntire: Boolean) {
        val accountInfo =
            checkNotNull(appState.accountLiveData.value?.dataPartnerAccountInfo)
        this.issue = issue

        titleFlow.value = when (issue) {
            DdsErrorCode.NOT_SUPPORTED -> Text(
                R.string.issue_item_title, listOf(accountInfo.dataPartnerName))
            else -> Text(R.string.issue_insufficient_title, emptyList())
        }
        subtitleFlow.value = when (issue) {
            DdsErrorCode.NOT_SUPPORTED -> Text(
                R.string.issue_item_subtitle, listOf(accountInfo.dataPartnerName))
            else -> Text(R.string.issue_insufficient_subtitle, emptyList())
        }
        buttonFlow.value =
            Text(
                if (isEntire
                ) R.string.connect_button
                else R.string.button_continue_value, emptyList(),
            )

        hideForKeyboard(false)
    }
}
