/*
 * Builds the reconnect fragment's Compose content through direct Composer calls. First, j0.d gets
 * the view model and a trackScreen lambda; then the revoke-access bottom sheet and ReconnectScreen
 * are emitted. Every view-model read goes through LinkItemReconnectFragment.viewModelOf, so all
 * parts share the fragment's single lazily resolved instance. ReconnectScreen's callback navigates
 * forward to the connecting destination with KEY_IS_REAUTH_PROGRESS_CASE set to true.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.compose.runtime.Composer
import androidx.compose.runtime.j0
import androidx.compose.runtime.n
import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.NavigationUtils
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.ui.features.common.BaseViewModel

class ReconnectContent(
    val fragment: LinkItemReconnectFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When (changed and 0xB) equals 2 and composer.h() is true, only composer.I() runs. For
        // example, changed = 2 takes this branch and changed = 3 does not.
        if (changed and 0xB == 2 && composer.h()) {
            composer.I()
        } else {
            if (n.I()) {
                n.U(
                    -1761460143,
                    changed,
                    -1,
                    "com.belsaro.ui.features.connection.reconnect.LinkItemReconnectFragment.onCreateView.<anonymous>.<anonymous> (LinkItemReconnectFragment.kt:31)",
                )
            }
            // j0.d receives the view model first and a lambda calling trackScreen second.
            j0.d(
                LinkItemReconnectFragment.viewModelOf(fragment),
                { LinkItemReconnectFragment.viewModelOf(fragment).trackScreen() },
                composer,
                0x48,
            )
            // In order, the sheet gets the view model's revokeAccessSheet state, trackScreen as a
            // reference, a lambda that launches RevokeAccessConfirmBlock, and a lambda that
            // navigates to revokeAccessSheetDestination.
            RevokeAccessBottomSheet(
                LinkItemReconnectFragment.viewModelOf(
                    fragment,
                ).revokeAccessSheet,
                LinkItemReconnectFragment.viewModelOf(fragment)::trackScreen,
                {
                    val viewModel = LinkItemReconnectFragment.viewModelOf(fragment)
                    // Reading viewModelOf once into a local makes the same instance both the
                    // launch target and the block's receiver.
                    BaseViewModel.launch(viewModel, RevokeAccessConfirmBlock(viewModel, null), 3)
                },
                { NavigationUtils.navigate(fragment, BelsaroViewIds.revokeAccessSheetDestination) },
                composer,
                8,
            )
            ReconnectScreen(
                LinkItemReconnectFragment.viewModelOf(
                    fragment,
                ),
                {
                    // A new bundle is built on each call, so every navigation carries its own
                    // KEY_IS_REAUTH_PROGRESS_CASE flag.
                    val bundle = bundleOf(
                        "KEY_IS_REAUTH_PROGRESS_CASE" to true,
                    )
                    NavigationUtils.navigateSlideForward(fragment, BelsaroViewIds.connectingDestination, bundle)
                },
                composer,
                8,
            )
            // n.I() is read again here rather than reusing the earlier result, so n.T() runs only
            // if it is true at this point.
            if (n.I()) {
                n.T()
            }
        }
    }
}
