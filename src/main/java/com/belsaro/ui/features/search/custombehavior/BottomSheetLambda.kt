/*
 * Wraps the custom behavior sheet body as a composable function object with a ColumnScope
 * receiver. It can be passed wherever sheet content of that shape is expected, and it carries the
 * view model state and the per-option callback.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting

internal class BottomSheetLambda(
    private val state: CustomBehaviorViewModel,
    private val content: (LinkItemCustomBehaviorSetting.Option) -> Unit
) : @Composable (ColumnScope.(Composer, Int) -> Unit) {

    @Composable
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // includeLogo is fixed to true, so the sheet body rendered through this object shows the
        // logo.
        LinkItemCustomBehaviourSheetContent(
            state = state,
            includeLogo = true,
            content = content
        )
    }
}
