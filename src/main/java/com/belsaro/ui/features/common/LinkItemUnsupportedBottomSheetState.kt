/*
 * Holds what the unsupported item sheet displays and reports its analytics. Title, subtitle and
 * partner icon live in state flows that start empty and are filled by refreshState from the
 * current data partner. The upload option and its label are fixed once at construction from the
 * account details. trackUnsupportedItem sends the screen event with the texts shown.
 */
package com.belsaro.ui.features.common

import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import kotlinx.coroutines.flow.MutableStateFlow

internal class LinkItemUnsupportedBottomSheetState(
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker
) : BottomSheetController() {

    /**
     * Starts as empty Text, so the sheet can collect a value before refreshState runs.
     */
    val titleFlow: MutableStateFlow<UiString> =
        MutableStateFlow(Text(""))

    val subtitleFlow: MutableStateFlow<UiString> =
        MutableStateFlow(Text(""))

    /**
     * Stays null until refreshState supplies the partner logo and name.
     */
    val itemDetailsFlow: MutableStateFlow<LinkItemIcon?> =
        MutableStateFlow(null)

    val isDocumentUploadFlow: Boolean

    val uploadDocumentsTitle: String

    /**
     * Read once, so later changes to the account details do not reach these values. With no
     * account details, the upload button is hidden and the label falls back to "Upload documents".
     */
    init {
        isDocumentUploadFlow = appState.getAccountDetails()?.enabled ?: false
        uploadDocumentsTitle = appState.getAccountDetails()?.title ?: "Upload documents"
    }

    /**
     * The event also records docUploadFlow, so it shows whether the upload button was offered.
     */
    fun trackUnsupportedItem(title: String, subtitle: String) {
        screenEventManager.analytics.trackScreen(
            AnalyticsEventName.UNSUPPORTED_ITEM,
            mapOf(
                "unsupportedItemTitle" to title,
                "unsupportedItemMessage" to subtitle,
                "docUploadFlow" to isDocumentUploadFlow
            )
        )
    }

    /**
     * Precondition: fieldsLiveData must hold a value with a data partner, or checkNotNull throws
     * IllegalStateException.
     */
    fun refreshState() {
        val accountDataPartner =
            checkNotNull(appState.fieldsLiveData.value?.dataPartner)
        val itemDetails =
            LinkItemIcon(accountDataPartner.logoUrl, accountDataPartner.name)
        itemDetailsFlow.value =
            itemDetails

        // Fall back to the bundled texts when the partner has no custom ones
        val itemTitle =
            accountDataPartner.disabledTitle?.let { Text(it) } ?: Resource(
                BelsaroStringIds.unsupportedItemTitle,
                emptyList()
            )
        titleFlow.value =
            itemTitle

        // Example: a partner with no disabledMessage and the name Acme gets the
        // unsupportedItemMessage resource with Acme as its only argument.
        val itemMessage = accountDataPartner.disabledMessage?.let { Text(it) }
            ?: Resource(BelsaroStringIds.unsupportedItemMessage, listOf(accountDataPartner.name))
        subtitleFlow.value =
            itemMessage
        hideForKeyboard(false)
    }
}
