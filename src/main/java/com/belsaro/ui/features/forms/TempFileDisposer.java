package com.belsaro.ui.features.forms;

import androidx.compose.runtime.DisposableEffectResult;

import java.io.File;

/* Deletes the temporary file when the effect leaves the composition. */
public final class TempFileDisposer implements DisposableEffectResult {

    public final File tempFile;

    public TempFileDisposer(File tempFile) {
        this.tempFile = tempFile;
    }

    @Override
    public void dispose() {
        this.tempFile.delete();
    }
}
