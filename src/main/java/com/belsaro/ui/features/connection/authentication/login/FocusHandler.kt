/*
 * Runs when a login field gains focus. It copies that field's typed value into the store's
 * selected value, records the focus, and launches the error-scroll effect in the given scope.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalFoundationApi::class)
internal class FocusHandler(
    val state: LoginFormStore,
    val fieldId: String,
    val scope: CoroutineScope,
    val scrollEngaged: Ref.BooleanRef,
    val orderedField: Pair<*, *>?,
    val requester: BringIntoViewRequester,
) : () -> Unit {

    override fun invoke() {
        state.selectedValue = state.typedValues[fieldId]
        state.trackFieldFocus(fieldId)
        @Suppress("UNCHECKED_CAST")
        scope.launch {
            // scrollEngaged is read when the coroutine runs, not when focus fires. orderedField is
            // cast unchecked to the pair type the effect takes.
            runLoginErrorScrollEffect(scrollEngaged.element, orderedField as Pair<List<String>?, () -> Unit>?, fieldId, requester)
        }
    }
}
