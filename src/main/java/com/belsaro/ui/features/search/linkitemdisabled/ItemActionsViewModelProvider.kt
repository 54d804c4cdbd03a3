package com.belsaro.ui.features.search.linkitemdisabled

import android.content.ComponentCallbacks
import com.belsaro.ui.features.common.LinkItemUnsupportedBottomSheetState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

// Resolves the bottom sheet state from the Koin scope of the given component
@OptIn(KoinInternalApi::class)
internal class ItemActionsViewModelProvider(private val callbacks: ComponentCallbacks) : () -> LinkItemUnsupportedBottomSheetState {
    override fun invoke(): LinkItemUnsupportedBottomSheetState {
        // Looked up on every call, not cached, with no qualifier or parameters, from this
        // component's scope.
        return callbacks.getKoinScope().get(LinkItemUnsupportedBottomSheetState::class, null, null)
    }
}
