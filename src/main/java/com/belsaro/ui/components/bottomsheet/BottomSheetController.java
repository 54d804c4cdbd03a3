/*
 * Tracks a bottom sheet's state and a keyboard flag in flows, starting at DISMISSED and false. It
 * also records whether swiping is allowed for the next transition. Each action writes allowSwipe
 * before it updates the state flow.
 */
package com.belsaro.ui.components.bottomsheet;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class BottomSheetController {
    public final MutableStateFlow<BottomSheetState> state;
    public final MutableStateFlow<Boolean> keyboardHidden;
    public boolean allowSwipe = true;

    public BottomSheetController() {
        this.state = StateFlowKt.MutableStateFlow(BottomSheetState.DISMISSED);
        this.keyboardHidden = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final void dismiss() {
        this.allowSwipe = true;
        this.state.setValue(BottomSheetState.DISMISSING);
    }

    public final void hideForKeyboard(boolean hidden) {
        this.allowSwipe = true;
        this.keyboardHidden.setValue(hidden);
        // hidden only goes to keyboardHidden; the state becomes HIDDEN_DUE_TO_CLOSING_KEYBOARD
        // whether it is true or false.
        this.state.setValue(BottomSheetState.HIDDEN_DUE_TO_CLOSING_KEYBOARD);
    }

    public final void dismissNoSwipe() {
        this.allowSwipe = false;
        this.state.setValue(BottomSheetState.DISMISSING);
    }

    public void onDismissed() {
        // No-op implementation
    }
}
