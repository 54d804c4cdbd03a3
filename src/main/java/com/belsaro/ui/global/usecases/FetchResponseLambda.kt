/*
 * Fetches settings from the owner's search repository and yields null instead of throwing if the
 * call fails.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.data.network.responses.SuggestionResponse

internal class FetchResponseLambda(private val owner: SearchUseCase) {
    suspend operator fun invoke(): SuggestionResponse? {
        return runCatching {
            owner.searchRepository.fetchSettings()
        }.getOrNull()
    }
}
