/*
 * Animated-content body for the uploaded documents list. It switches between a full-width spinner
 * and the lazy document list based on targetState. The list items and their callbacks come from
 * FormListBuilder. Replaceable groups and trace events are balanced by hand in each branch, so
 * their order must stay as it is.
 */
package com.belsaro.ui.features.forms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.features.forms.model.CategorizedFile

internal class UploadedDocumentsAnimatedContentLambda(
    private val lazyListState: LazyListState,
    private val documents: List<CategorizedFile>,
    private val isLoading: Boolean,
    private val onDocumentClick: (CategorizedFile) -> Unit,
    private val onDocumentDelete: (CategorizedFile) -> Unit,
    private val onDocumentPreview: (CategorizedFile) -> Unit,
    private val actions: ConsentClickableTextConfig,
    private val onUploadClick: () -> Unit,
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    override fun invoke(
        p1: AnimatedContentScope,
        targetState: Boolean,
        p3: Composer,
        restartId: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1967848428,
                restartId,
                -1,
                "com.belsaro.ui.features.forms.UploadedDocumentsListScreen.<anonymous>.<anonymous> (UploadedDocumentsListScreen.kt:236)",
            )
        }

        // The spinner branch closes this group itself. The list branch closes it at once and opens
        // a group with a different key, so each branch keeps its own slot identity.
        p3.startReplaceableGroup(313061269)
        // true shows only the spinner; the captured isLoading is passed separately to the list
        // builder.
        if (targetState) {
            BigSpinner(modifier = Modifier.fillMaxWidth(), p3, 6, 0)
            if (isTraceInProgress()) {
                // Closes the trace opened at the top of invoke, since this branch starts no trace
                // of its own.
                traceEventEnd()
            }
            p3.endReplaceableGroup()
        } else {
            p3.endReplaceableGroup()
            p3.startReplaceableGroup(-1520561758)
            if (isTraceInProgress()) {
                // The inner trace is nested inside the outer one. The list branch therefore ends
                // two traces: the first closes this one and the second closes the outer.
                traceEventStart(
                    -1520561758,
                    0,
                    -1,
                    "com.belsaro.ui.features.forms.UploadedDocumentsListScreen.Content (UploadedDocumentsListScreen.kt:151)",
                )
            }
            LazyColumn(
                state = lazyListState,
                content = FormListBuilder(
                    documents = documents,
                    isLoading = isLoading,
                    onDocumentClick = onDocumentClick,
                    onDocumentDelete = onDocumentDelete,
                    onDocumentPreview = onDocumentPreview,
                    actions = actions,
                    onUploadClick = onUploadClick,
                ),
                composer = p3,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            p3.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
