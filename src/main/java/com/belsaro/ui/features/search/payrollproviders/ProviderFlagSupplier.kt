package com.belsaro.ui.features.search.payrollproviders

import com.belsaro.LinkSession
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.NavIconKt
import com.belsaro.ui.utils.isAuthFlowRequired

/**
 * The providers screen's nav icon: BACK when the session came through the auth flow (search,
 * several items, a started or finished link), CLOSE when the screen opens the SDK itself.
 */
internal class ProviderFlagSupplier(private val config: LinkSession) : () -> NavIcon {
    override fun invoke(): NavIcon = NavIconKt.navIconFor(isAuthFlowRequired(config))
}
