/*
 * Suspends while collecting the view model's search result flow, handing each emission to a
 * UserVerificationCollector for the fragment; it returns only when the flow completes or the
 * coroutine is cancelled.
 */
package com.belsaro.ui.features.connection.authentication.login

internal class VerificationStateCollector(
    private val fragment: UserVerificationFragment
) {

    suspend operator fun invoke() {
        val userVerificationEvents = fragment.viewModel.searchResult
        userVerificationEvents.collect(UserVerificationCollector(fragment))
    }
}
