/*
 * Draws two overlapping logos for the allocation type screen: the data partner's logo on the left
 * and the client's logo on the right. Both come from the fragment's sessionStore. The partner
 * account must already be loaded, or composition throws.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composable
import com.belsaro.DrawableResources
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.OverlappedIcons
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount

internal class AllocationTypeLogosComposable(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) {

    @Composable
    operator fun invoke() {
        // Throws IllegalStateException while the fields LiveData has no value, so this must only
        // compose after the account is set.
        val account: DataPartnerAccount = fragment
            .sessionStore.fieldsLiveData.value ?: throw
             IllegalStateException("Required value was null.")

        val leftIcon: LinkItemIcon = LinkItemIcon(account.dataPartner.logoUrl,
            account.dataPartner.name)

        // sessionStore provides both the partner account and the AppState config.
        val appState: AppState = fragment.sessionStore
        val returnUrl: String? = appState.config.returnUrl

        // The config's returnUrl is the image source, with subtitle as its label. Without a
        // returnUrl, the bundled placeholder drawable is shown.
        val rightIcon = returnUrl?.let { url ->
            LinkItemIcon(url, appState.config.subtitle, 0, false) }
                ?: LinkItemIcon(DrawableResources.clientLogoPlaceholder, false)

        OverlappedIcons(leftIcon, rightIcon)
    }
}
