package com.belsaro.ui.utils;

import kotlin.jvm.functions.Function0;

public final class BackHandlerCallback extends androidx.activity.OnBackPressedCallback {
    public final Function0 onBack;

    public BackHandlerCallback(Function0 onBack) {
        // Passes true to the superclass. Each call to handleOnBackPressed() forwards to onBack.
        super(true);
        this.onBack = onBack;
    }

    @Override
    public final void handleOnBackPressed() {
        this.onBack.invoke();
    }
}
