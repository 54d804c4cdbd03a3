/*
 * Renders a full-height modal sheet whose visibility is driven by the controller's shared state
 * flow, and writes changes back to that flow. On each composition the current BottomSheetState
 * decides what happens. DISMISSED draws nothing. HIDDEN_DUE_TO_CLOSING_KEYBOARD closes the
 * keyboard and waits. DISMISSING animates the sheet away, and VISIBLE reports the sheet once.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.belsaro.R
import com.belsaro.ui.theme.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheet(
    state: BottomSheetController,
    title: String,
    subtitle: String? = null,
    tag: Any? = null,
    actionText: String? = stringResource(id = R.string.bottom_sheet_default_action),
    onDismiss: (() -> Unit)? = null,
    isDismissible: Boolean = true,
    trackBottomSheet: () -> Unit,
    trackOriginScreen: () -> Unit,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    val context = LocalContext.current
    // Read in pixels on each composition; it is 0 once the keyboard is fully closed, which the
    // keyboard branch below waits for.
    val bottomInset = WindowInsets.ime.getBottom(LocalDensity.current)
    val modalBottomSheetValue by state.state.collectAsState()
    // Partial expansion is skipped, so the sheet is either fully expanded or hidden.
    val skipHalfExpanded = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    when (modalBottomSheetValue) {
        BottomSheetState.DISMISSED -> {
            // Returning here keeps ModalBottomSheet out of composition, so a dismissed sheet draws
            // nothing.
            return
        }

        BottomSheetState.HIDDEN_DUE_TO_CLOSING_KEYBOARD -> {
            // The insets controller needs the Activity window, so any other context type throws.
            val activity = context as? AppCompatActivity ?: throw Exception("Activity context is needed to close keyboard")

            // Close the keyboard first; the sheet is shown again once the IME inset is gone.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).hide(WindowInsetsCompat.Type.ime())
            // While the inset is nonzero the function returns without the sheet; when it reaches
            // 0, recomposition lands here and sets the state back to VISIBLE.
            if (bottomInset == 0) {
                state.state.value = BottomSheetState.VISIBLE
            }
            return
        }

        BottomSheetState.DISMISSING -> {
            // Runs once on entering this branch: the hide animation finishes before DISMISSED is
            // written, and that write makes the next composition return early.
            LaunchedEffect(Unit) {
                skipHalfExpanded.hide()
                state.state.value = BottomSheetState.DISMISSED
                trackOriginScreen()
            }
        }

        BottomSheetState.VISIBLE -> {
            // Keyed on Unit, so tracking fires once per entry into VISIBLE, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                trackBottomSheet()
            }
        }

        else -> {}
    }

    val showDismissIcon by state.keyboardHidden.collectAsState()

    ModalBottomSheet(
        onDismissRequest = {
            state.state.value = BottomSheetState.DISMISSED
            trackOriginScreen()
        },
        sheetState = skipHalfExpanded,
        shape = RectangleShape,
        containerColor = ThemeColors.sheetBackground,
        scrimColor = ThemeColors.scrim,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.navigationBars },
        content = {
            ModalSheetContent(
                isVisible = showDismissIcon,
                title = title,
                subtitle = subtitle,
                tag = tag,
                sheetContent = content,
                isDismissible = isDismissible,
                actionText = actionText,
                state = state,
                onDismiss = onDismiss
            )(this)
        }
    )
}
