/*
 * Holds the state of a sheet that asks one custom-behavior question about the selected link item.
 * initializeWithHistory has to run first: it chooses the behavior, sets the lateinit fields and
 * publishes the question and header flows that the sheet and trackBehaviorShown read.
 * findSearchItem maps a chosen option back to an entry of searchItems.
 */
package com.belsaro.ui.features.search.custombehavior

import com.belsaro.data.network.responses.AccountResponse

import com.belsaro.analytics.Analytics
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.replaceItemAndCompany
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class CustomBehaviorViewModel(
  private val appState: AppState,
  private val analytics: Analytics,
  private val screenEventManager: ConnectionEventTracker,
  val trackEventManager: LinkEventTracker,
) : BottomSheetController() {
  private val _question = MutableStateFlow("")
  val question: StateFlow<String> = _question
  private val _header = MutableStateFlow<LinkItemIcon?>(null)
  val header: StateFlow<LinkItemIcon?> = _header
  val _options = MutableStateFlow<List<LinkItemCustomBehaviorSetting.Option>>(emptyList())
  val options: StateFlow<List<LinkItemCustomBehaviorSetting.Option>> = _options

  /**
   * Pairs an account item with its response, which may be null; findSearchItem searches it by data
   * partner id.
   */
  var searchItems: List<Pair<AccountItem, AccountResponse?>> = emptyList()

  /**
   * True until loadHistory has published the options that can be shown.
   */
  val isLoading = MutableStateFlow(true)
  lateinit var behaviorType : String
  lateinit var setting : LinkItemCustomBehaviorSetting
  /**
   * Null until initializeWithHistory runs, then the given history with the chosen behavior
   * appended.
   */
  var behaviorHistory: List<String>? = null
  lateinit var linkItem: DataPartner

  /**
   * Throws IllegalStateException when no entry's data partner id equals option.item.
   */
  fun findSearchItem(option: LinkItemCustomBehaviorSetting.Option): Pair<AccountItem, AccountResponse?> {
    return checkNotNull(searchItems.find { it.first.dataPartner.id == option.item })
  }

  fun initializeWithHistory(customBehaviorsHistory: List<String>) {
    linkItem = checkNotNull(appState.fieldsLiveData.value?.dataPartner)
    val items = listOf(
      "misinformed",
      "triaging",
      "multiple_payroll_providers",
      "login_help_prompt"
    )
    val missing = items.filter { !customBehaviorsHistory.contains(it) }
    // List order is priority. Example: history [misinformed] with settings for triaging and
    // login_help_prompt leaves triaging as the first missing type that has a setting, so it is
    // chosen; if none qualifies, error throws.
    behaviorType = missing.firstOrNull { linkItem.customBehaviorSettings.containsKey(it) }
      ?: error("Custom behavior has to have setting defined")
    behaviorHistory = customBehaviorsHistory + listOf(behaviorType)
    setting = (linkItem.customBehaviorSettings[behaviorType])
      ?: error("Link item has to have '$behaviorType' custom behavior setting defined")
    _question.value = setting.question.replaceItemAndCompany(linkItem.name, appState.config.subtitle)
    _header.value = LinkItemIcon(linkItem.logoUrl, linkItem.name)
    hideForKeyboard(true)
  }

  /**
   * Call only after initializeWithHistory, as the lateinit fields would throw; the options
   * reported come from setting, not the options flow.
   */
  fun trackBehaviorShown() {
    analytics.setItemDetails(linkItem.id, linkItem.name, linkItem.isGrouping, linkItem.isStandalone())
    val question = this.question.value
    val options = setting.options.map { it.title }
    screenEventManager.analytics.trackScreen(AnalyticsEventName.CUSTOM_BEHAVIOR, mapOf(
      "customBehavior" to behaviorType,
      "question" to question,
      "availableOptions" to options
    ))
  }
}
