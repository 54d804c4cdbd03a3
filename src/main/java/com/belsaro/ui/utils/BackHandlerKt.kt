/*
 * Routes system back presses to onBack while this composable stays in composition. It registers an
 * enabled callback on the hosting activity's dispatcher and removes it on dispose, or when the
 * activity key changes and the effect re-runs.
 */
package com.belsaro.ui.utils

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun BackHandler(
    onBack: () -> Unit
) {
    // The cast throws ClassCastException when the composition's context is not an
    // AppCompatActivity.
    val activity = LocalContext.current as AppCompatActivity

    DisposableEffect(key1 = activity) {
        val onBackCallback = object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        }

        activity.onBackPressedDispatcher.addCallback(onBackCallback)

        onDispose {
            onBackCallback.remove()
        }
    }
}
