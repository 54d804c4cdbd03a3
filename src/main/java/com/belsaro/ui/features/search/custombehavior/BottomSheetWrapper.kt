/*
 * Packages the custom behavior bottom sheet as a composable function object with no receiver. It
 * holds the view model state, the per-option content callback and the dismiss callback, so a
 * caller can show the sheet later without supplying them again.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting

internal class BottomSheetWrapper(
    private val state: CustomBehaviorViewModel,
    private val content: (LinkItemCustomBehaviorSetting.Option) -> Unit,
    private val onDismiss: () -> Unit
) : @Composable (Composer, Int) -> Unit {

    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // onDismiss is handed through unchanged, so closing the sheet runs the callback given by
        // whoever built this wrapper.
        LinkItemCustomBehaviourBottomSheet(
            state = state,
            content = content,
            onDismiss = onDismiss
        )
    }
}
