/*
 * Builds AccountItem values by pairing items from the search repository with account connections
 * from the refresh repository, using ConnectionItemFactory. The single-item loaders turn
 * NOT_SUPPORTED and CONFIG_INCOMPATIBLE dds issues into exceptions, and the batch loader does not.
 * refreshConnections writes its results into the shared AppState: the filtered connections and the
 * isRefreshing flag. A null refresh result is treated as an empty list throughout.
 */
package com.belsaro.ui.global

import com.belsaro.data.network.FetchUserLinks
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.repositories.AccountRepository
import com.belsaro.data.repositories.BelsaroRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.ui.features.search.AccountItem
import com.belsaro.ui.features.search.ConnectionItemFactory
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.MissingDataException
import com.belsaro.ui.model.DdsErrorCode

/** Controller for handling requests for account connection changes */
internal class ConnectionInteractor(
  private val appState: AppState,
  private val accountRepository: RefreshRepository,
  private val searchRepository: BelsaroRepository,
  private val formRepository: AccountRepository
) {
  /**
   * Takes the first search result without checking its id. An empty result throws
   * InvalidAccountId.
   */
  suspend fun loadConnectionState(connection: AccountResponse): AccountItem {
    // Fetch item data
    val item = searchRepository.fetchLinkSearch(listOf(connection.item)).firstOrNull()
      ?: throw InvalidAccountId(connection.accountId)
    val connectionItem = ConnectionItemFactory.createItem(appState, item, connection)
    // Explicitly handle dds error state
    when (connectionItem.ddsIssue) {
      DdsErrorCode.NOT_SUPPORTED -> throw DdsNotSupported(item)
      DdsErrorCode.CONFIG_INCOMPATIBLE -> throw DdsConfigNotCompatible(item)
      else -> {
        // Ignored
      }
    }
    return connectionItem
  }

  /**
   * Refreshes connections before the search, so the returned list is current. The item must match
   * itemId, otherwise MissingDataException is thrown. An item that no account links to reaches the
   * factory with a null connection.
   */
  suspend fun loadConnectionResult(
    itemId: String,
    refreshed: Boolean
  ): Pair<AccountItem, List<AccountResponse>> {
    // Refresh account connections
    val connections = accountRepository.refresh().results ?: emptyList()
    val accounts = searchRepository.fetchLinkSearch(listOf(itemId))
    // Match the item with its connection
    val item = accounts.firstOrNull { it.id == itemId } ?: throw MissingDataException
    val connection = connections.find { it.item == itemId }
    val connectionItem = ConnectionItemFactory.createItem(appState, item, connection)
    // Reject items with dds issues
    when (connectionItem.ddsIssue) {
      DdsErrorCode.NOT_SUPPORTED -> throw DdsNotSupported(item)
      DdsErrorCode.CONFIG_INCOMPATIBLE -> throw DdsConfigNotCompatible(item)
      else -> {
        // Ignored
      }
    }
    return Pair(connectionItem, connections)
  }

  /**
   * Unlike the single-item loaders, dds issues are not rejected here. Results follow the search
   * order, ids missing from the search are dropped, and an item with no connection is paired with
   * null.
   */
  suspend fun loadConnectionResults(
    itemIds: ArrayList<String>,
    refreshed: Boolean
  ): List<Pair<AccountItem, AccountResponse?>> {
    // Refresh account connections
    val connections = accountRepository.refresh().results ?: emptyList()
    val accounts = searchRepository.fetchLinkSearch(itemIds)
    // Match each item with its connection
    return accounts.map { accountItem ->
      val connection = connections.find { it.item == accountItem.id }
      Pair(
        ConnectionItemFactory.createItem(appState, accountItem, connection),
        connection
      )
    }
  }

  /**
   * When no connections come back, the search call is skipped entirely.
   */
  suspend fun refreshConnections() {
    val updated = accountRepository.refresh().results ?: emptyList()
    val accounts = if (updated.isNotEmpty()) {
      searchRepository.fetchLinkSearch(updated.map { it.item })
    } else {
      emptyList()
    }
    // Update connection accounts
    appState.connections = updated.mapNotNull { connection ->
      val account = accounts.find { it.id == connection.item }
      if (account != null) Pair(account, connection) else null
    }.filter {
      it.second.requiresAttention(listOf(appState.config.itemDescription, appState.config.itemTitle))
    }
    // Update refreshed flag for doc consent
    val api = formRepository.belsaroApi
    // The document consent flag is fetched through the token-retry wrapper after the connection
    // lists are updated.
    val result = api.requestWithTokenRetry {
      FetchUserLinks(repository = api)()
    }
    appState.isRefreshing = result.documentConsent ?: false
  }
}
