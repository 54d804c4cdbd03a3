/*
 * Serializable settings for picking a payroll provider: the follow-up flow, a template id and an
 * optional scannerless item.
 */
package com.belsaro.ui.features.search.model

import com.belsaro.data.network.responses.ListResponse
import java.io.Serializable

internal data class SelectPayrollProviderConfig(
    val flow: SearchFollowUpType,
    val templateId: String,
    val scannerlessItem: ListResponse.DataPartner?,
) : Serializable
