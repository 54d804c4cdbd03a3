package com.belsaro.ui.components;

import android.graphics.Bitmap;

public final class BitmapRecycler implements androidx.compose.runtime.DisposableEffectResult {
    public final PdfPageState state;

    public BitmapRecycler(PdfPageState pdfPageState) {
        this.state = pdfPageState;
    }

    /**
     * The bitmap is read before pageFlow is set to null so it can still be recycled; nothing is
     * recycled when none was held.
     */
    @Override
    public void dispose() {
        this.state.setRendered(false);
        Bitmap bitmap = (Bitmap) this.state.getPageFlow().getValue();
        this.state.getPageFlow().setValue(null);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
