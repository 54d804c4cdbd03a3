/*
 * Shows a connection status pill from an inflated layout, restyled in full by the state setter on
 * each assignment. Setting state picks the background tint, divider drawable, detail string and
 * title text together from the state's type, then stores it, so views and field change together.
 * Only the ConnectedState branch shows a count, as the title; every other state clears the title.
 * init maps the XML state code to a state object and throws on unknown codes.
 */
package com.belsaro.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.belsaro.AppColors
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.LayoutIds
import com.belsaro.StyleableAttributes
import com.belsaro.databinding.DetailRowBinding

internal class BelsaroConnectionsBadge @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Declared before state and init, so the layout is inflated and bound before the state
     * assignment in init reaches the bound views.
     */
    private val binding = DetailRowBinding.bind(inflate(context, LayoutIds.belsaroConnectionsBadge, this))

    /**
     * The initial value is stored without running the setter; only the assignment in init applies
     * styling.
     */
    var state: ConnectionState = ActionRequiredState.INSTANCE
        set(value) {
            // ConnectionState is an open Java type, so each when ends in an else branch that
            // takes ReconnectState and InProgressState.
            val backgroundResourceId = if (value is ConnectedState)
                DrawableResources.connectionsBadgeBackground
            else
                DrawableResources.connectionsBadgeBackground

            with(binding.rootView) {
                setBackgroundResource(backgroundResourceId)
                // ColorStateList.valueOf gives one color for every view state, so the tint does
                // not vary with pressed or enabled.
                backgroundTintList = ColorStateList.valueOf(
                    context.getColor(
                        when (value) {
                            is ConnectedState -> AppColors.connectionsBadgeConnected
                            is ActionRequiredState -> AppColors.connectionsBadgeActionRequired
                            else -> AppColors.connectionsBadgePending
                        }
                    )
                )
            }

            binding.dividerView.setBackgroundResource(
                when (value) {
                    is ConnectedState -> DrawableResources.connectionsBadgeBackground
                    is ActionRequiredState -> DrawableResources.connectionsBadgeActionRequired
                    else -> DrawableResources.connectionsBadgePending
                }
            )

            binding.detailView.setText(
                when (value) {
                    is ConnectedState -> BelsaroStringIds.connectionsBadgeConnected
                    is ActionRequiredState -> BelsaroStringIds.connectionsBadgeActionRequired
                    else -> BelsaroStringIds.connectionsBadgePending
                }
            )

            // For example, ConnectedState(3) shows "3", and ConnectedState(0) from XML shows "0",
            // not an empty title.
            binding.titleView.text = if (value is ConnectedState) {
                value.connectionsCount.toString()
            } else {
                ""
            }

            // Assigned last, so the field holds the new state only after every view has been
            // updated.
            field = value
        }

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttributes.BelsaroConnectionsBadge, defStyleAttr, 0).also { styleableAttributes ->
            state = when (styleableAttributes.getInt(StyleableAttributes.BelsaroConnectionsBadge_state, 0)) {
                0 -> ConnectedState(0)
                1 -> ReconnectState.INSTANCE
                2 -> InProgressState.instance
                3 -> ActionRequiredState.INSTANCE
                else -> throw RuntimeException("BelsaroConnectionsBadge is in not supported state")
            }
        }.recycle()
    }
}
