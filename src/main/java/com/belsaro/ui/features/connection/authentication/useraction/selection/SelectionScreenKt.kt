/*
 * Renders the selection step: a scrolling header with icon, title and masked subtitle, a radio
 * list of the offered values, and a continue button pinned below. SelectionScreen reads everything
 * from SelectionViewModel and hands it to the stateless SelectionScreenContent. Taps come back as
 * writes to selectedOptionMutable or as the continue callback.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroDrawables
import com.belsaro.BelsaroStrings
import com.belsaro.data.network.responses.SelectionUserActionData
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.SelectionList
import com.belsaro.ui.components.RadioButtonItem
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.theme.BelsaroColors
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun SelectionScreen(
    viewModel: SelectionViewModel,
    onReturnToSearch: () -> Unit,
    onContinueClick: () -> Unit
) {
    // Keyed on the view model, so trackScreen runs when the screen enters composition and again
    // only if a different view model is passed, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.trackScreen()
    }
    // The sheet shares the view model's sheet state and receives trackScreen and onReturnToSearch
    // as its callbacks.
    ProgressInterruptionBottomSheet(
        viewModel.progressInterruptionSheetState,
        viewModel::trackScreen,
        onReturnToSearch
    )
    // The scroll state is created here rather than inside the content so the navigation bar and
    // the scrolling column read the same state.
    val scrollState = rememberScrollState()
    Screen(
        {
            // The bar's shadow follows the content's scroll position.
            NavigationBar(NavIcon.CLOSE, scrollState.value)
        }
    ) {
        // A tapped id is written to selectedOptionMutable, but the shown selection comes from
        // selectedOptionFlow, so the list changes only when that flow emits.
        // filteredSelectedOption reads as false until its first emission. items is read directly
        // rather than observed.
        SelectionScreenContent(
            scrollState = scrollState,
            uiState = viewModel.items,
            selectedId = viewModel.selectedOptionFlow.collectAsState().value,
            onValueSelect = { id -> viewModel.selectedOptionMutable.value = id },
            enabled = viewModel.filteredSelectedOption.collectAsState(false).value,
            onContinueClick = onContinueClick
        )
    }
}

@Composable
private fun SelectionScreenContent(
    scrollState: ScrollState,
    uiState: SelectionUserActionData,
    selectedId: String?,
    onValueSelect: (String) -> Unit,
    enabled: Boolean,
    onContinueClick: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 24.dp)) {
        // Weight 1 gives this column the leftover height, so only the header and list scroll while
        // the button stays at the bottom. Padding placed after verticalScroll sits inside the
        // scrolled area.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(bottom = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only a type exactly equal to "MFA selection" gets the MFA icon; any other string,
            // including other casing, gets the selection icon. The null description marks the
            // image as decorative for accessibility.
            Image(
                painter = painterResource(
                    if (uiState.type == "MFA selection") BelsaroDrawables.mfaIcon else BelsaroDrawables.selectionIcon
                ),
                contentDescription = null,
                modifier = Modifier
                    .gradientImageBackground(50.dp, BelsaroColors.iconBackground)
                    .padding(10.dp)
            )
            Text(
                text = uiState.title,
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = BelsaroColors.textPrimary,
                style = AppTypography.title
            )
            // Masked characters are shown as dots
            Text(
                text = uiState.subtitle.replace("*", "\u22c5"),
                color = BelsaroColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )
            // Each value is masked the same way as the subtitle, so "***12" shows as "⋅⋅⋅12".
            // Every item keeps its id and is passed true as its third argument.
            SelectionList(
                Modifier.padding(top = 28.dp),
                uiState.values.map { option ->
                    RadioButtonItem(option.id, option.value.replace("*", "\u22c5"), true)
                },
                selectedId,
                onValueSelect = onValueSelect
            )
        }
        // The filtered-selection flag reaches this button only as its primary argument, while
        // onClick is always onContinueClick.
        Button(
            modifier = Modifier
                .semanticsText("continueButton")
                .fillMaxWidth()
                .padding(bottom = 12.dp),
            text = stringResource(BelsaroStrings.continueLabel),
            type = ButtonType.primary,
            size = ButtonSize.Large,
            primary = enabled,
            onClick = onContinueClick
        )
    }
}
