package com.belsaro.ui.components.bottomsheet;

import kotlinx.coroutines.flow.k0;
import kotlinx.coroutines.flow.u;

public abstract class BottomSheetController {
    public final u<BottomSheetState> state;
    public final u<Boolean> keyboardHidden;
    public boolean allowSwipe = true;

    /**
     * A new controller starts DISMISSED with keyboardHidden false and swiping allowed.
     */
    public BottomSheetController() {
        this.state = k0.a(BottomSheetState.DISMISSED);
        this.keyboardHidden = k0.a(Boolean.FALSE);
    }

    /**
     * allowSwipe is set before the state so anything reacting to DISMISSING already sees the new
     * flag; dismissNoSwipe differs only in leaving it false.
     */
    public final void dismiss() {
        this.allowSwipe = true;
        this.state.setValue(BottomSheetState.DISMISSING);
    }

    /**
     * keyboardHidden is set before the state changes, for the same ordering reason.
     */
    public final void hideForKeyboard(boolean hidden) {
        this.allowSwipe = true;
        this.keyboardHidden.setValue(hidden);
        this.state.setValue(BottomSheetState.HIDDEN_DUE_TO_CLOSING_KEYBOARD);
    }

    public final void dismissNoSwipe() {
        this.allowSwipe = false;
        this.state.setValue(BottomSheetState.DISMISSING);
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void onDismissed() {
        // No-op implementation
    }
}
