package com.belsaro.ui.components.bottomsheet

import androidx.lifecycle.ViewModel

/**
 * Activity-scoped content of [ModalBottomSheet]: a screen fills it through [show] and then shows
 * the sheet, which reads it back.
 */
internal class BottomSheetViewModel : ViewModel() {

    var title: String = ""
        private set

    var subtitle: String = ""
        private set

    var items: List<BottomSheetAction> = emptyList()
        private set

    /**
     * Whether cancelling the sheet (back press, outside tap) reports a dismissal through
     * [onDismiss].
     */
    var dismissOnCancel: Boolean = false

    var onDismissListener: (() -> Unit)? = null

    fun show(items: List<BottomSheetAction>, title: String, message: String) {
        this.items = items
        this.title = title
        this.subtitle = message
    }

    fun onDismiss() {
        onDismissListener?.invoke()
    }
}
