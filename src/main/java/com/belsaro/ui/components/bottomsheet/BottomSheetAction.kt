package com.belsaro.ui.components.bottomsheet

/**
 * One row of the generic action sheet ([ModalBottomSheet]): its text, an optional icon, what a
 * click runs, and the text colour (0 keeps the default colour).
 */
internal class BottomSheetAction(
    val title: String,
    val icon: Int?,
    val action: () -> Unit,
    val color: Int = 0,
)
