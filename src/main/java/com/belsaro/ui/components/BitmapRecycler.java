package com.belsaro.ui.components;

import android.graphics.Bitmap;

public final class BitmapRecycler implements androidx.compose.runtime.g0 {
    public final PdfPageState state;

    public BitmapRecycler(PdfPageState pdfPageState) {
        this.state = pdfPageState;
    }

    /**
     * The bitmap is read before pageFlow.b(null) runs so it can still be recycled; nothing is
     * recycled when none was held.
     */
    @Override
    public void dispose() {
        this.state.isClosed = false;
        Bitmap bitmap = (Bitmap) this.state.pageFlow.getValue();
        this.state.pageFlow.b(null);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
