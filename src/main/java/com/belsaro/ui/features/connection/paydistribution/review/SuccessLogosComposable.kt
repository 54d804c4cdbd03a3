package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.DrawableResources
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.OverlappedIcons

/**
 * Draws the client logo overlapped with the icon given by logoResId, client logo on the left.
 */
internal class SuccessLogosComposable(
    private val fragment: PayDistributionSuccessFragment,
    private val logoResId: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        p1: Int,
    ) {
        // When p1 masked with 0x0B equals 0x02 and the composer is skipping, the whole group is
        // skipped and nothing below runs.
        if ((p1 and 0x0B == 0x02) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace start and end use the same check, so they always come in pairs.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1_086_321_011,
                    p1,
                    -1,
                    "com.belsaro.ui.features.connection.paydistribution.review." +
                            "PayDistributionSuccessFragment.setupLogos.<anonymous>.<anonymous> " +
                            "(PayDistributionSuccessFragment.kt:185)"
                )
            }
            val args = fragment.globalState

            // Uses returnUrl as the logo URL, with the subtitle; falls back to the placeholder
            // drawable when returnUrl is null.
            val leftIcon: LinkItemIcon =
                args.config.returnUrl?.let { logoUrl: String ->
                    LinkItemIcon(logoUrl, args.config.subtitle, 0, false)
                } ?: LinkItemIcon(DrawableResources.clientLogoPlaceholder, false)

            val rightIcon: LinkItemIcon = LinkItemIcon(logoResId, false)

            OverlappedIcons(
                leftIcon,
                rightIcon,
                0.0f,
                composer,
                0,
                4
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
