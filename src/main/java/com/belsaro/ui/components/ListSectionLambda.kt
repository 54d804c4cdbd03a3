/*
 * Function object that stores the arguments of a BottomSheetContent call and repeats that call for
 * the Composer it is given.
 */
package com.belsaro.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ListSectionLambda(
    val modifier: Modifier,
    val items: List<Any?>,
    val title: String,
    val chosenItem: Boolean,
    val onItemChosen: (Any?) -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {

    /**
     * The flags argument goes unread; the stored changed value, with its lowest bit set, passes
     * through updateChangedFlags, and default is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        BottomSheetContent(modifier, items, title, chosenItem, onItemChosen, composer, updateChangedFlags(changed or 1), default)
    }
}
