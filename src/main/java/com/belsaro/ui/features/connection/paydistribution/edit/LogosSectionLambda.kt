/*
 * Draws the header logos of the edit screen. The data partner's logo and name, read from the
 * fragment's config provider, are overlapped with a second icon at a default size of 46 dp. The
 * second icon uses the app config's logo URL and name when a URL is set. Otherwise it falls back
 * to the bundled default drawable. Both icons are rebuilt from the config on each composition.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import com.belsaro.Drawables
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.OverlappedIcons
import com.belsaro.ui.global.AppState

/**
 * Compose lambda for setupLogos: shows the data partner logo overlapped with the configured logo.
 */
class LogosSectionLambda(
    private val fragment: PayDistributionEditFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When this flag check holds and the composer allows skipping, the logos are not composed
        // again.
        if ((changed and 0x0000000b) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                159529572,
                changed,
                -1,
                "com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment.setupLogos.<anonymous>.<anonymous> (PayDistributionEditFragment.kt:415)",
            )
        }

        // Throws ClassCastException if the provider value is not an AppState. Throws
        // IllegalStateException if no data partner account is set.
        val dataPartner =
            checkNotNull((fragment.configProvider.value as AppState).dataPartnerAccount.value).dataPartner
        val bankIcon =
            LinkItemIcon(
                dataPartner.logoUrl,
                dataPartner.name,
            )
        val appState = fragment.configProvider.value as AppState
        // Only a null logoUrl selects the drawable fallback. A URL that is present but unusable is
        // still passed to LinkItemIcon.
        val ddsIcon =
            appState.config.logoUrl?.let { logoUrl ->
                LinkItemIcon(
                    logoUrl,
                    appState.config.name,
                    0,
                    false,
                )
            } ?: LinkItemIcon(
                Drawables.defaultDdsLogo,
                false,
            )
        OverlappedIcons(
            bankIcon = bankIcon,
            ddsIcon = ddsIcon,
            defaultSize = 46.dp,
            composer,
            384,
            0,
        )
        // Closes the trace section opened at the top, under the same condition.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
