/*
 * Describes one error-screen button: its style, its title resource and the action it emits.
 */
package com.belsaro.ui.features.connection.error

import com.belsaro.ui.components.ButtonType

data class LinkItemErrorButtonState(
    val type: ButtonType,
    val titleResId: Int,
    val action: ErrorEventBase,
)
