/*
 * Loads the account for one country id and writes the login screen's state into the view model.
 * That state covers the phone and email verification strings, the search result that pairs a
 * connection item with any matching saved account, the selected partner, the query text taken from
 * the first login help form, and the recovery search term. Loading is switched off only at the
 * end, so it stays on if fetchAccount or the help form check throws.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.BelsaroStringIds
import com.belsaro.ui.features.search.ConnectionItemFactory
import com.belsaro.ui.global.models.Resource

internal class LoadContactInfoAction(
    private val viewModel: LoginViewModel,
    private val countryId: String
) {

    suspend operator fun invoke() {
        val invoke = viewModel.fetchAccount(countryId)
        val pair = Pair(
            "phone", Resource(
                BelsaroStringIds.phoneVerificationOption, listOf(
                    invoke.name
                )
            )
        )
        val pair2 = Pair(
            "email", Resource(
                BelsaroStringIds.emailVerificationOption, listOf(
                    invoke.name
                )
            )
        )
        viewModel._uiStrings.value = mapOf(pair, pair2)
        val list = viewModel.appState.accountLiveData.value ?: emptyList()
        // Null when no saved account has this item id; the pair then carries null as its second
        // value.
        val account = list.firstOrNull { it.item == countryId }
        viewModel._searchResult.value = Pair(
            ConnectionItemFactory.createItem(
                viewModel.appState, invoke, account
            ), account
        )
        // Throws IllegalStateException when the account has no login help form, before the
        // partner, query and search term are set.
        val firstLoginForm = checkNotNull(invoke.getFirstLoginHelpForm())
        viewModel._selectedPartner.value = invoke
        viewModel._query.value = firstLoginForm.label ?: ""
        // With a template "Recover $item" and name "Acme" this gives "Recover Acme"; with no
        // itemModel in the config it gives an empty string.
        viewModel._searchTerm.value = viewModel.appState.config.itemModel
            ?.let { it.resolveTokens(it._userRecovery) }
            ?.replace("\$item", invoke.name) ?: ""
        viewModel._isLoading.value = false
    }
}
