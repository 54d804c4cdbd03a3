/*
 * Runs account requests against the repository's client and keeps the latest account result in
 * appState.connectionLiveData. createAccount, submitForm and updateStatus retry on failure and
 * store the returned account directly. updateAccount and reloadAccount go through runWithRetry,
 * which ignores their failure and then fetches the account status again. Both read the account id
 * from the stored result, so one of the storing calls must have run first. Creating and removing
 * an account also call the optional session callbacks.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.AccountData
import com.belsaro.LinkSession
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.data.network.fetchStatusCall
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.RemoveLinkById
import com.belsaro.data.network.SearchLinks
import com.belsaro.data.network.SubmitLinkBody
import com.belsaro.data.network.UploadAttachment
import com.belsaro.data.network.requests.AccountReauthRequest
import com.belsaro.data.network.requests.AccountRequest
import com.belsaro.data.network.requests.DdsConfigRequest
import com.belsaro.data.network.requests.DdsSubmitRequest
import com.belsaro.data.repositories.ProfileRepository
import com.belsaro.data.repositories.RefreshRepository
import com.belsaro.ui.global.AppState
import com.belsaro.ui.utils.AccountStateTracker

/**
 * A use case responsible for the flow of steps involved in an account.
 */
internal class AccountUseCase(
    val belsaroApi: LinkClient,
    private val appState: AppState,
    private val accountRepository: RefreshRepository,
    private val ddsRepository: ProfileRepository,
    private val trackEventManager: LinkEventTracker,
    private val analytics: Analytics,
    private val config: LinkSession,
) {
    /**
     * Set to true by createAccount, submitForm and updateStatus and to false by updateAccount,
     * syncAccount and reloadAccount; nothing in this class reads it.
     */
    var loading = false

    /** Endpoints */

    // Creates the account and notifies the account-created callback
    suspend fun createAccount(request: AccountRequest) {
        loading = true
        // Goes through the repository's client; the public belsaroApi field is only used for its
        // userId in syncAccount.
        val accountResult = accountRepository.belsaroApi.requestWithTokenRetry(
            retryOnFailure = true
        ) { SubmitLinkBody(accountRepository.belsaroApi, request)() }
        // Stored so that later calls can take the account id from it.
        appState.connectionLiveData.value = accountResult
        analytics.setAccountId(accountResult.accountId)
        analytics.trackEventNoProps(AnalyticsEvent2.ACCOUNT_CREATED)

        // The callback is optional; when it is unset, nothing is notified.
        config.onAccountCreated?.let { we ->
            we(AccountData(accountResult.accountId, accountResult.user, accountResult.item))
        }
    }

    suspend fun updateAccount(request: DdsSubmitRequest) {
        // Throws if no account result has been stored yet.
        val accountId = appState.connectionLiveData.value!!.accountId
        loading = false
        runWithRetry(refreshAccountId = accountId) {
            ddsRepository.updateDdsById(
                accountId = accountId,
                request = request
            )
        }
    }

    suspend fun submitForm(accountId: String, request: AccountReauthRequest) {
        loading = true
        val accountResult = accountRepository.belsaroApi.requestWithTokenRetry(
            retryOnFailure = true
        ) {
            UploadAttachment(accountRepository.belsaroApi, accountId, request)()
        }
        appState.connectionLiveData.value = accountResult
    }

    suspend fun updateStatus(accountId: String, request: AccountRequest) {
        loading = true
        val accountResult = accountRepository.belsaroApi.requestWithTokenRetry(
            retryOnFailure = true
        ) {
            SearchLinks(accountRepository.belsaroApi, accountId, request)()
        }
        appState.connectionLiveData.value = accountResult
    }

    // Removes the account and notifies the account-removed callback
    suspend fun syncAccount(accountId: String) {
        loading = false
        // Read before the removal, falling back to an empty string when no account is stored.
        val accountResult = appState.connectionLiveData.value?.item ?: ""
        // The removal result is discarded, and the stored account is left as it was.
        accountRepository.belsaroApi.requestWithTokenRetry(
            forceRefresh = true
        ) { RemoveLinkById(accountRepository.belsaroApi, accountId)() }
        config.onAccountRemoved?.let { we ->
            we(AccountData(accountId, belsaroApi.userId, accountResult))
        }
    }

    suspend fun reloadAccount() {
        val accountId = appState.connectionLiveData.value!!.accountId
        // Throws if the session id is not set.
        val sessionId = appState.sessionId!!
        val accountConfigRequest = DdsConfigRequest(ddsConfig = sessionId)
        loading = false
        runWithRetry(refreshAccountId = accountId) {
            ddsRepository.getDdsById(
                accountId = accountId,
                request = accountConfigRequest
            )
        }
    }

    /** Fetcher */

    // Runs the request, ignoring its failure, and always refreshes the account afterwards
    suspend fun runWithRetry(
        refreshAccountId: String,
        retry: suspend () -> Unit
    ) {
        // Any exception from the request is dropped, so the refresh below always runs.
        runCatching { retry() }
        // An exception thrown by the refresh itself still propagates.
        refreshAccount(accountId = refreshAccountId)
    }

    suspend fun refreshAccount(accountId: String) {
        val accountResult = accountRepository.belsaroApi.requestWithTokenRetry(
            block = accountRepository.belsaroApi.fetchStatusCall(accountId)
        )

        // Runs before the assignment below so that the tracker still sees the previous account
        // next to the new one.
        AccountStateTracker.updateAccountStates(
            config = config,
            account = accountResult,
            updated = appState.connectionLiveData.value
        )
        appState.connectionLiveData.value = accountResult
    }

}
