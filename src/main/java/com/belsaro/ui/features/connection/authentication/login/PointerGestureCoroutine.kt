/*
 * Suspends inside a pointer input scope, detecting taps and running onAction through OnTapAction
 * for each tap.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerGestureCoroutine(pointerScope: PointerInputScope, onAction: () -> Unit) {
    pointerScope.detectTapGestures(onTap = OnTapAction(onAction))
}
