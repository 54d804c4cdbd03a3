package com.belsaro.ui.features.connection.authentication.authmethodselect

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.global.AppState
import com.belsaro.ui.model.OptionPickerItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The auth-method sheet of the link item in the app state. A picked form goes to the option
 * picker under the schema's form-select id, where the login form reads it, and then [events]
 * tells the screen to go on to the login.
 */
internal class AuthMethodSelectState(
    private val appState: AppState,
    val connectionEventTracker: ConnectionEventTracker,
    val linkEventTracker: LinkEventTracker,
    private val optionPickerState: OptionPickerState,
) : BottomSheetController() {

    var linkItem: DataPartner? = null

    /**
     * Starts with the button list; a label too long for its button switches to the full rows.
     */
    val mutableUseSimpleList = MutableStateFlow(true)

    private val mutableEvents = MutableSharedFlow<Map.Entry<String, DataPartner.AuthForm>>(extraBufferCapacity = 1)
    val events: SharedFlow<Map.Entry<String, DataPartner.AuthForm>> = mutableEvents

    /**
     * The forms of the link item in their schema order.
     */
    val items: List<Map.Entry<String, DataPartner.AuthForm>>
        get() = linkItem?.authSchema?.forms?.entries?.sortedWith(EntryValueComparator()) ?: emptyList()

    /**
     * Opens the sheet for the link item chosen in search.
     */
    fun loadAuthSchema() {
        linkItem = appState.fieldsLiveData.value?.dataPartner
        mutableUseSimpleList.value = true
        state.value = BottomSheetState.VISIBLE
    }

    /**
     * Opens the sheet from the login screen's auth-method pill.
     */
    fun showForLinkItem() {
        loadAuthSchema()
    }

    fun onItemSelect(entry: Map.Entry<String, DataPartner.AuthForm>) {
        // An unsupported form only shows its hint in the row.
        if (entry.value.status == DataPartner.AuthFormStatus.UNSUPPORTED) return
        val schema = linkItem?.authSchema ?: return
        optionPickerState.title = schema.formSelectId
        optionPickerState.optionPickerMutableLiveData.value = OptionPickerItem(
            id = entry.key,
            title = entry.value.label ?: "",
        )
        dismiss()
        mutableEvents.tryEmit(entry)
    }

    fun trackBottomSheet() {
        connectionEventTracker.analytics.trackScreen(
            AnalyticsEventName.LOGIN_METHODS,
            mapOf("loginMethods" to items.map { it.key }),
        )
    }
}
