/*
 * Composable content for the file preview fragment: it shows filePreviewScreen with the fragment's
 * view model, a back-stack pop bound to the fragment's NavController and a back action, and skips
 * when nothing changed.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.fragment.NavHostFragment

internal class FilePreviewContentLambda(private val fragment: FormFilePreviewFragment) : (Composer, Int) -> kotlin.Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the changed flags report unchanged input and the composer is
        // skipping.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -258542243,
                    changed,
                    -1,
                    "com.belsaro.ui.features.forms.FormFilePreviewFragment.onCreateView.<anonymous>.<anonymous> (FormFilePreviewFragment.kt:26)",
                )
            }
            // findNavController runs on every composition of this body and throws
            // IllegalStateException if the fragment is not inside a navigation host.
            filePreviewScreen(
                fragment.viewModel.value,
                PopBackStackFunction(NavHostFragment.findNavController(fragment)),
                FormFilePreviewBackAction(fragment),
                composer,
                8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
