/*
 * Auth flow is required when the session is finished, started, not hasSingleItem, or has the
 * employment history flow enabled; missing response data counts as disabled.
 */
package com.belsaro.ui.utils

import com.belsaro.LinkSession

internal fun isAuthFlowRequired(config: LinkSession): Boolean = config.finished || config.started
        || !config.hasSingleItem()
        || config.responseData?.body?.employmentHistoryFlow?.enabled == true
