package com.belsaro.ui.utils

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * Lets content bleed past its bounds by the padding on each side.
 */
internal class PaddingMeasureModifier(
    private val horizontalPadding: Float,
    private val verticalPadding: Float
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // roundToPx needs the measure scope's density, e.g. 8dp at density 2 gives 16px.
        val horizontalInnerPadding: Int = measureScope.run {
            horizontalPadding.dp.roundToPx()
        }
        val verticalInnerPadding: Int = measureScope.run {
            verticalPadding.dp.roundToPx()
        }
        // Measure the child with constraints widened by the padding on each side,
        // giving it extra space.
        val placeable: Placeable = measurable.measure(
            constraints.offset(
                horizontalInnerPadding * 2,
                verticalInnerPadding * 2
            )
        )

        // Report a size reduced by the padding on each side and place the
        // child shifted back by the padding.
        return measureScope.layout(
            placeable.width - (horizontalInnerPadding * 2),
            placeable.height - (verticalInnerPadding * 2),
            placementBlock = PlaceableOffsetLayout(
                placeable,
                horizontalInnerPadding,
                verticalInnerPadding
            )
        )
    }
}
