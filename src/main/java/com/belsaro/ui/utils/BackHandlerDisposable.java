package com.belsaro.ui.utils;

public final class BackHandlerDisposable implements androidx.compose.runtime.DisposableEffectResult {
    public final BackHandlerCallback backCallback;

    public BackHandlerDisposable(BackHandlerCallback backCallback) {
        this.backCallback = backCallback;
    }

    /**
     * Each dispose call invokes remove() on the callback instance given at construction.
     */
    @Override
    public final void dispose() {
        this.backCallback.remove();
    }

}
