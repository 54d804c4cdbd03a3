/*
 * Exposes display values for a screen, all read once from AppState while the view model is
 * constructed: the data partner from fieldsLiveData, an icon built from its logo and name, and
 * button titles from config. navAction, title and isDismissed are mutable and start as CLOSE,
 * empty text and false.
 */
package com.belsaro.ui.features.connection.disconnected

import androidx.lifecycle.ViewModel
import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.NavIcon

internal class DisconnectedViewModel(
    val appState: AppState,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val accountUseCase: AccountUseCase,
    private val searchUseCase: SearchUseCase
) : ViewModel() {

    /**
     * checkNotNull throws IllegalStateException when fieldsLiveData holds no value, so the view
     * model can only be created after the fields are loaded.
     */
    internal val accountInfo: ListResponse.DataPartner = checkNotNull(appState.fieldsLiveData.value).dataPartner

    var navAction: NavIcon = NavIcon.CLOSE

    val icon = LinkItemIcon(accountInfo.logoUrl, accountInfo.name)

    var title: UiString = Text("")

    var isDismissed = false

    val returnToSearchButtonTitle: String = appState.config.title

    val doneButtonTitle: UiString = appState.config.accountLabel?.let {
        Text(it)
    } ?: Resource(BelsaroStringIds.done)
}
