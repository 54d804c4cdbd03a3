/*
 * Compose content lambda for the form files fragment. It renders FormFilesScreen with the
 * fragment's view model and presenter, and wraps the fragment in add-document and go-back actions.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class FormFilesContentLambda2(
    private val fragment: FormFilesFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        restartId: Int,
    ) {
        // When the change flags show no changed inputs and the composer allows skipping, the
        // earlier output is kept and nothing is recomposed.
        if ((restartId and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            // Trace events are emitted only while a trace is recording; each start is matched by
            // the end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    1074247239,
                    restartId,
                    -1,
                    "com.belsaro.ui.features.forms.FormFilesFragment.onCreateView.<anonymous>.<anonymous> (FormFilesFragment.kt:40)",
                )
            }
            FormFilesScreen(
                viewModel = fragment.viewModel,
                presenter = fragment.presenter,
                onAddDocument = OpenFormFilesAction(fragment = fragment),
                content = GoBackFunction(fragment = fragment),
                composer = p1,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
