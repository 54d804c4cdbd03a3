package com.belsaro.ui.utils;

public final class BackHandlerDisposable implements androidx.compose.runtime.g0 {
    public final BackHandlerCallback backCallback;

    public BackHandlerDisposable(BackHandlerCallback backCallback) {
        this.backCallback = backCallback;
    }

    /**
     * Each dispose call invokes k() on the callback instance given at construction.
     */
    @Override
    public final void dispose() {
        this.backCallback.k();
    }

}
