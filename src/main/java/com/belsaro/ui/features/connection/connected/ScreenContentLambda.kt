/*
 * Composes the body of the connected screen as a horizontally padded, centered column. The upper
 * part depends on the kind of ui state, and the lower part holds the action buttons. DefaultState
 * gets DefaultContent with the continue callback, EmploymentHistory gets EmploymentHistoryContent,
 * and any other state shows no upper content. A DDS update button appears only when showDdsUpdate
 * is true, while the revoke access button is shown in every case.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.utils.semanticsText

/**
 * onContinueClick is only used in the DefaultState branch; the EmploymentHistory branch takes no
 * click callback.
 */
internal class ScreenContentLambda(
    private val uiState: ConnectedScreenBase,
    private val title: String,
    private val stateDescription: LinkItemIcon,
    private val onContinueClick: () -> Unit,
    private val showDdsUpdate: Boolean,
    private val onDdsUpdateClick: () -> Unit,
    private val onRevokeAccessClick: () -> Unit,
) : Function3<androidx.compose.foundation.layout.e, Composer, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.layout.e,
        composer: Composer,
        changed: Int,
    ) {
        // Composition is skipped only when the masked bits equal 16 and skipping is allowed. For
        // example, changed = 16 while skipping skips, whereas changed = 17 gives 17 after masking
        // with 0x51 and so composes.
        if ((changed and 0x00000051) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1676648683,
                    changed,
                    -1,
                    "com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessScreen.<anonymous> (LinkItemAlreadySuccessScreen.kt:103)",
                )
            }
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Inside the Column block, this is the column's scope, and it is passed to the
                // content composables so they lay out as children of this column.
                when (uiState) {
                    is DefaultState -> {
                        DefaultContent(this, title, stateDescription, uiState, onContinueClick, composer, 6)
                    }

                    is EmploymentHistory -> {
                        EmploymentHistoryContent(
                            this,
                            title,
                            stateDescription,
                            uiState,
                            composer,
                            6,
                        )
                    }

                    else -> {}
                }
                // The 20dp bottom padding applies to the button group as a whole, so the spacing
                // below it stays the same whether or not the DDS button is shown.
                Column(modifier = Modifier.padding(bottom = 20.dp)) {
                    if (showDdsUpdate) {
                        // The DDS button uses the primary type and a 12dp bottom gap that
                        // separates it from the revoke button below. The semantics text
                        // ddsUpdateButton identifies it.
                        Button(
                            semanticsText(Modifier.padding(bottom = 12.dp).fillMaxWidth(), "ddsUpdateButton"),
                            stringResource(BelsaroStringIds.ddsUpdateButtonLabel),
                            ButtonSize.Large,
                            ButtonType.primary,
                            true,
                            false,
                            false,
                            false,
                            null,
                            null,
                            null,
                            null,
                            onDdsUpdateClick,
                            composer,
                            28032,
                            0,
                            4064,
                        )
                    }
                    // The revoke button uses the link type with no extra padding, and its click
                    // goes straight to onRevokeAccessClick.
                    Button(
                        semanticsText(Modifier.fillMaxWidth(), "revokeAccessButton"),
                        stringResource(BelsaroStringIds.revokeAccessButtonLabel),
                        ButtonSize.Large,
                        ButtonType.link,
                        true,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        onRevokeAccessClick,
                        composer,
                        28032,
                        0,
                        4064,
                    )
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
