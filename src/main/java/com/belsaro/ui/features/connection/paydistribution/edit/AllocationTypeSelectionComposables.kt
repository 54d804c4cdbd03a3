/*
 * Builds the picker for allocation type, shown in a bottom sheet. The sheet passes fixed
 * arguments, so inside it the content always takes its entire branch and shows two tertiary
 * buttons. The row branch, with an enabled flag per type and a disabled message, runs only when
 * the content is called directly with isEntire false. Each click handler is an object built from
 * onTypeSelect and remembered against it. A sheet selection goes through
 * AllocationTypeSelectAction.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import com.belsaro.Drawables
import com.belsaro.Strings
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.components.Divider
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography

/**
 * Renders one type row: an icon, the title, an optional disabled message and a trailing icon. When
 * disabled, the row ignores clicks and the leading icon and title fade to half opacity.
 */
@Composable
internal fun AllocationTypeSelectionRow(
    iconResId: Int,
    title: String,
    description: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The interaction source is remembered so it survives recomposition. With indication null, a
    // press shows no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable is applied before the padding added on Row, so the touch area spans the full width
    // and includes the 16dp vertical padding.
    val clickableModifier =
        Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            ).fillMaxWidth()

    Row(
        modifier = clickableModifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconResId),
            contentDescription = null,
            modifier = Modifier.alpha(if (enabled) 1f else 0.5f)
        )
        // weight(1f) gives the text column the space left between the two icons, which keeps the
        // trailing icon at the end.
        Column(modifier = Modifier.padding(start = 16.dp).weight(1f)) {
            Text(
                text = title,
                modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
                color = AppColors.textPrimary,
                style = AppTypography.labelMedium
            )
            // Only a disabled row shows the description, formatted into the disabled-message
            // resource. An enabled row shows only the title.
            if (!enabled) {
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(Strings.allocationTypeDisabledMessage, description),
                    color = AppColors.textSecondary,
                    style = AppTypography.bodySmall
                )
            }
        }
        // The trailing icon is tinted but has no alpha, so it stays fully opaque even on a
        // disabled row.
        Image(
            painter = painterResource(id = Drawables.rowTrailingIcon),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp),
            colorFilter = ColorFilter.tint(AppColors.iconTint)
        )
    }
}

/**
 * Bottom sheet for choosing between an amount and a percent allocation.
 */
@Composable
internal fun DdsAllocationTypeSelectionBottomSheet(
    state: DdsAllocationSheetState,
    trackOriginScreen: () -> Unit,
    onTypeSelect: (AllocationEditType) -> Unit,
) {
    BottomSheet(
        state = state,
        title = stringResource(Strings.allocationTypeSheetTitle),
        trackBottomSheet = TrackBottomSheetReference(
            sheetState = state
        ),
        trackOriginScreen = trackOriginScreen,
    ) {
        // isEntire is true here, so the "Manual" title and both enabled flags are never read by
        // the branch that runs.
        DdsAllocationTypeSelectionBottomSheetContent(
            title = "Manual",
            isEntire = true,
            amountEnabled = true,
            percentEnabled = true,
            onTypeSelect = AllocationTypeSelectAction(state, onTypeSelect),
        )
    }
}

/**
 * Shows the amount and percent choices either as two buttons or as two rows split by a divider.
 * Each row gets the same title as its disabled-message argument, plus its own enabled flag.
 */
@Composable
internal fun DdsAllocationTypeSelectionBottomSheetContent(
    title: String,
    isEntire: Boolean,
    amountEnabled: Boolean,
    percentEnabled: Boolean,
    onTypeSelect: (AllocationEditType) -> Unit,
) {
    // Both buttons in this branch are always enabled, whatever amountEnabled and percentEnabled
    // hold.
    if (isEntire) {
        Button(
            text = stringResource(Strings.allocationTypeAmount),
            size = ButtonSize.Medium,
            type = ButtonType.tertiary,
            enabled = true,
            leadingIcon = painterResource(Drawables.allocationAmountIcon),
            onClick =
                remember(onTypeSelect) {
                    // Keyed on onTypeSelect, so the same click object is reused across
                    // recompositions until the callback changes.
                    InvokeAmountAction(onTypeSelect)
                },
        )
        Button(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(Strings.allocationTypePercent),
            size = ButtonSize.Medium,
            type = ButtonType.tertiary,
            enabled = true,
            leadingIcon = painterResource(Drawables.allocationPercentIcon),
            onClick = remember(onTypeSelect) { SelectPercentAction(onTypeSelect) },
        )
    } else {
        // The amount row uses AmountSelectRunnable, while the amount button above uses
        // InvokeAmountAction. The percent choice uses SelectPercentAction in both branches.
        AllocationTypeSelectionRow(
            iconResId = Drawables.allocationAmountIcon,
            title = stringResource(Strings.allocationTypeAmount),
            description = title,
            enabled = amountEnabled,
            onClick =
                remember(onTypeSelect) { AmountSelectRunnable(onTypeSelect) },
        )
        Divider()
        AllocationTypeSelectionRow(
            iconResId = Drawables.allocationPercentIcon,
            title = stringResource(Strings.allocationTypePercent),
            description = title,
            enabled = percentEnabled,
            onClick =
                remember(onTypeSelect) { SelectPercentAction(onTypeSelect) },
        )
    }
}
