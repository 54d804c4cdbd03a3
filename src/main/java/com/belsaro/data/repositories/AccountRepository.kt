/*
 * Wraps two LinkService reads in the client's requestWithTokenRetry. authHeader is read inside
 * each lambda, so every run of the block uses the client's current value.
 */
package com.belsaro.data.repositories

import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.responses.FormTemplateResponse
import com.belsaro.data.network.responses.FormsResponse

/**
 * Reads the user forms of an account.
 */
internal class AccountRepository(val belsaroApi: LinkClient) {

    suspend fun getForms(accountId: String): FormsResponse =
        belsaroApi.requestWithTokenRetry { belsaroApi.linkService.getUserForms(belsaroApi.authHeader, accountId) }

    /**
     * Passes a null version, so no version parameter is sent.
     */
    suspend fun getFormTemplate(templateId: String): FormTemplateResponse =
        belsaroApi.requestWithTokenRetry { belsaroApi.linkService.getFormTemplate(belsaroApi.authHeader, templateId, null) }
}
