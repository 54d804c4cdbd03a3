/*
 * Composable function object that draws one always-enabled, extra-small text button for deleting
 * all documents, for use as the content of an animated-visibility block. A click goes straight to
 * the callback given at construction.
 */
package com.belsaro.ui.features.forms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Button
import com.belsaro.ui.utils.semanticsText

internal class DeleteAllDocumentsContent(
    private val onDeleteAllClick: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // The full-width box lets Alignment.Center center the button horizontally across the row.
        return Box(modifier = Modifier.fillMaxWidth()) {
            Button(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 18.dp, end = 20.dp)
                    .semanticsText("delete_all_documents_button"),
                text = stringResource(id = R.string.delete_all_documents),
                size = ButtonSize.ExtraSmall,
                type = ButtonType.text,
                enabled = true,
                onClick = onDeleteAllClick,
            )
        }
    }
}
