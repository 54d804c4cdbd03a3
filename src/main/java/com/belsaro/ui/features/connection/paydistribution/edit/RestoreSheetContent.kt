/*
 * Draws the card restore sheet's only control, a large primary button that is always enabled and
 * has 24 dp of top padding.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType

/**
 * Body of the card restore sheet: the restore button, which restores the card and closes the sheet.
 */
@Composable
internal fun RestoreSheetContent(
    state: AllocationTypeSelectionStore,
    actionClick: () -> Unit,
) {
    // actionClick runs before state.dismiss, so if the action throws, the sheet stays open.
    Button(
        modifier = Modifier.padding(top = 24.dp),
        text = stringResource(R.string.paydist_restore),
        size = ButtonSize.Large,
        type = ButtonType.primary,
        enabled = true,
        onClick = {
            actionClick()
            state.dismiss()
        },
    )
}
