/*
 * A suspend predicate that is true only for the DISMISSED state.
 */
package com.belsaro.ui.components.bottomsheet

internal object DismissedStateMapper : suspend (BottomSheetState) -> Boolean {
    override suspend fun invoke(value: BottomSheetState): Boolean = value == BottomSheetState.DISMISSED
}
