/*
 * Mutable holder for one attachment's flags, uploaded item and Uri. Every field is public and
 * writable directly; clearUri resets only the Uri to null.
 */
package com.belsaro.ui.features.forms;

import android.net.Uri;

public final class AttachmentState {
    public boolean dismissed;
    public UploadedDocumentItem attachment;
    public boolean selected;
    public boolean uploading;
    public Uri uri;

    public final void clearUri() {
        this.uri = null;
    }

    public final boolean isUploading() {
        return this.uploading;
    }

    public final UploadedDocumentItem getAttachment() {
        return this.attachment;
    }
}
