/*
 * Handles focus on one login field. It copies that field's typed value into the store's
 * selectedValue, records the focus, and then scrolls asynchronously.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class FieldFocusHandler(
    private val formState: LoginFormStore,
    private val fieldId: String,
    private val scope: CoroutineScope,
    private val focusedRef: Ref.BooleanRef,
    private val focusTarget: Pair<*, *>?,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : Function0<Unit> {

    override fun invoke() {
        // Null when nothing has been typed for this field yet.
        formState.selectedValue = formState.typedValues[fieldId]
        formState.trackFieldFocus(fieldId)

        // Scrolling the focused field into view runs asynchronously
        scope.launch {
            // focusedRef is read when the coroutine runs, not when invoke is called. Because the
            // cast is unchecked, focusTarget must hold a list of field keys and an action.
            @Suppress("UNCHECKED_CAST")
            runLoginErrorScrollEffect(
                skipDelay = focusedRef.element,
                errorAction = focusTarget as Pair<List<String>?, () -> Unit>?,
                fieldKey = fieldId,
                bringIntoViewRequester = bringIntoViewRequester,
            )
        }
    }
}
