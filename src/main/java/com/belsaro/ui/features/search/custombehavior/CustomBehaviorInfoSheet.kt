/*
 * Holds the title, subtitle, logo URL and optional link button for the info sheet of a custom
 * behavior option, and opens that sheet. showInfo fills each StateFlow from an Info model and the
 * current data partner, then calls hideForKeyboard(false) on the BottomSheetController base.
 * Observers re-render from the flows. The browser, trackers and search use case are public fields
 * and are not used by showInfo.
 */
package com.belsaro.ui.features.search.custombehavior

import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.usecases.SearchUseCase
import com.belsaro.ui.utils.CustomTabsLauncher
import com.belsaro.ui.utils.replaceItemAndCompany
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Bottom sheet that shows additional info for a custom behavior option.
 */
internal class BehaviorInfoSheet(
    private val appState: AppState,
    val browser: CustomTabsLauncher,
    val screenEventManager: ConnectionEventTracker,
    val trackEventManager: LinkEventTracker,
    val searchUseCase: SearchUseCase
): BottomSheetController() {

    private val _title = MutableStateFlow("")
    val title: StateFlow<String> = _title
    private val _subtitle = MutableStateFlow("")
    val subtitle: StateFlow<String> = _subtitle
    private val _info = MutableStateFlow<String?>(null)
    val info: StateFlow<String?> = _info
    /**
     * Null when the option has no external URL.
     */
    private val _detail = MutableStateFlow<ExternalUrlButtonConfig?>(null)
    val detail: StateFlow<ExternalUrlButtonConfig?> = _detail
    /**
     * This is a plain field, not a flow, so changes to it are not observed; each showInfo call
     * overwrites it.
     */
    var behaviorType: String = ""

    fun showInfo(infoModel: LinkItemCustomBehaviorSetting.Info, behaviorType: String) {

        // checkNotNull throws IllegalStateException when no fields value or data partner is
        // loaded. The throw comes before any assignment, so in that case no flow or field is
        // changed.
        val dataPartner = checkNotNull(appState.fieldsLiveData.value?.dataPartner)

        this.behaviorType = behaviorType
        // The partner name and the client's company name are substituted into the title and
        // subtitle templates.
        _title.value = infoModel.title.replaceItemAndCompany(
            itemName = dataPartner.name,
            companyName = appState.config.subtitle
        )
        _subtitle.value = infoModel.subtitle.replaceItemAndCompany(
            itemName = dataPartner.name,
            companyName = appState.config.subtitle
        )
        // Despite its name, the info flow carries the model's logo URL.
        _info.value = infoModel.logoUrl

        // A button config exists only when an external URL is given. A missing CTA title becomes
        // an empty string, so a URL without a title still produces a config.
        _detail.value = infoModel.externalUrl?.let {
            ExternalUrlButtonConfig(title = infoModel.externalUrlCtaTitle ?: "", url = it)
        }

        // This runs after every flow is set, so the base controller acts only once the new content
        // is in place.
        hideForKeyboard(false)
    }
}
