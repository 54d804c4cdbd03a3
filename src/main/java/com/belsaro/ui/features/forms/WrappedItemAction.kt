/*
 * Binds one DocUploadTypeSelectionOption to callback, giving a no-argument action that passes that
 * option on each call.
 */
package com.belsaro.ui.features.forms

class WrappedItemAction(
    private val callback: kotlin.Function1<DocUploadTypeSelectionOption, kotlin.Unit>,
    private val item: DocUploadTypeSelectionOption
) : kotlin.Function0<kotlin.Unit> {
    override fun invoke() {
        callback(item)
    }
}
