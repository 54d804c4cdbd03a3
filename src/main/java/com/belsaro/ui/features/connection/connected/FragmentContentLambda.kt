/*
 * Builds the fragment's composable content. It reads the fragment arguments, turns them into a
 * NavIcon, installs a back handler, and shows LinkItemAlreadySuccessScreen with the view model and
 * the navigation callbacks, all bound to the same fragment.
 */
package com.belsaro.ui.features.connection.connected

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.NavIcon

internal class FragmentContentLambda(
    private val fragment: LinkItemAlreadySuccessFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Composition is skipped only when the masked bits equal 2 and the composer allows
        // skipping. For example, changed = 2 while skipping goes to skipToGroupEnd, but changed =
        // 0 always composes.
        if ((changed and 0x0000000B) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1943377477,
                    changed,
                    -1,
                    "com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment.onCreateView.<anonymous>.<anonymous> (LinkItemAlreadySuccessFragment.kt:33)",
                )
            }
            val arguments: Bundle? = fragment.getArguments()
            // A back icon is shown only when the screen is opened with arguments that mark it as not the root
            val navIcon: NavIcon = NavIcon.navIconFor(arguments != null && !arguments.getBoolean("IS_ROOT"))
            BackHandler(BackNavigationAction(navIcon, fragment), composer, 0)
            // The same navIcon feeds both the back handler and the screen, so both agree on
            // whether back is offered. Reading viewModelLazy.value here resolves the view model on
            // first composition.
            LinkItemAlreadySuccessScreen(
                viewModel = fragment.viewModelLazy.value,
                arguments = navIcon,
                onBackClick = NavigateToConnectingAction(fragment),
                onDdsUpdateClick = NavigateAction(fragment),
                onRevokeAccessClick = NavigateToDocUploadReference(fragment),
                composer = composer,
                changed = 8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Calling skipToGroupEnd keeps the previously composed content and keeps the composer
            // aligned with this group.
            composer.skipToGroupEnd()
        }
    }
}
