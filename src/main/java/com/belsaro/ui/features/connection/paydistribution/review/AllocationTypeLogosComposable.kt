package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.DrawableResources
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.OverlappedIcons
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount

/**
 * Draws the data partner logo on the left, overlapped with the client logo on the right.
 */
internal class AllocationTypeLogosComposable(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        // When p1 masked with 11 equals 2 and the composer is skipping, the group is skipped and
        // nothing below runs.
        if ((p1 and 11 == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1_519_123_070, p1, -1,
                    "com.belsaro.ui.features.connection.paydistribution.review." +
                            "PayDistributionAllocationTypeSelectionFragment.setupLogos.<anonymous>.<anonymous> " +
                            "(PayDistributionAllocationTypeSelectionFragment.kt:111)")
            }

            // Throws IllegalStateException if fieldsLiveData has no value yet, so this may only
            // compose after that value is set.
            val account: DataPartnerAccount = fragment
                .userStore.fieldsLiveData.value ?: throw
                 IllegalStateException("Required value was null.")

            val leftIcon: LinkItemIcon = LinkItemIcon(account.dataPartner.logoUrl,
                account.dataPartner.name)

            // userStore provides both the partner account and the AppState config.
            val appState: AppState = fragment.userStore
            val returnUrl: String? = appState.config.returnUrl

            // Client logo comes from returnUrl with the subtitle; falls back to the placeholder
            // drawable when returnUrl is null.
            val rightIcon = returnUrl?.let
            { url ->
                LinkItemIcon(url, appState.config.subtitle, 0, false) }
                    ?: LinkItemIcon(DrawableResources.clientLogoPlaceholder, false)

            val overlap: Float = 0.0f

            OverlappedIcons(leftIcon, rightIcon, overlap, composer,
                0, 4)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
