/*
 * Draws overlapping logos for the success screen: the client logo on the left and the given
 * drawable on the right.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composable
import com.belsaro.DrawableResources
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.OverlappedIcons

internal class SuccessLogosComposable(
    private val fragment: PayDistributionSuccessFragment,
    private val logoResId: Int,
) {

    @Composable
    operator fun invoke() {
        val args = fragment.globalState
        // The config's returnUrl serves as the image source with subtitle as its label. When
        // returnUrl is null, the placeholder drawable is used.
        val leftIcon: LinkItemIcon =
            args.config.returnUrl?.let { logoUrl: String ->
                LinkItemIcon(logoUrl, args.config.subtitle, 0, false)
            } ?: LinkItemIcon(DrawableResources.clientLogoPlaceholder, false)
        val rightIcon: LinkItemIcon = LinkItemIcon(logoResId, false)
        OverlappedIcons(
            leftIcon,
            rightIcon,
        )
    }
}
