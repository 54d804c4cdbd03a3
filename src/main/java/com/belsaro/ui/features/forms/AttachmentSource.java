/*
 * Enumerates three attachment sources. Each carries a fixed tracking string returned by
 * getTrackingValue, and the constants are cached once in a Kotlin EnumEntries list.
 */
package com.belsaro.ui.features.forms;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttachmentSource {
    CAMERA("take_photo"),
    PHOTO_LIBRARY("photo_library"),
    FILES("files");

    private static final EnumEntries<AttachmentSource> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Assigned only by the constructor, so each constant keeps one unchanging string.
     */
    private final String trackingValue;

    private AttachmentSource(String trackingValue) {
        this.trackingValue = trackingValue;
    }

    public static EnumEntries<AttachmentSource> getEntries() {
        return ENTRIES;
    }

    public final String getTrackingValue() {
        return this.trackingValue;
    }
}
