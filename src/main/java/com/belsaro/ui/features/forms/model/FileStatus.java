/*
 * Enumerates the states an uploaded file can be in, each paired with a fixed string that getString
 * returns, and groups them into two static lists used for status checks.
 */
package com.belsaro.ui.features.forms.model;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FileStatus {

    Uploading("uploading"),
    ErrorDuplicate("file_duplicate"),
    ErrorSizeExceeded("file_size_exceeded"),
    ErrorFailedUploading("failed_uploading"),
    Available("available"),
    NotAvailable("not_available"),
    Rejected("rejected"),
    Unknown("_unknown");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final FileStatusCompanion Companion = new FileStatusCompanion();

    private final String string;

    /**
     * Statuses still pending; Available and Unknown sit in neither this list nor errorStatuses.
     */
    public static final List<FileStatus> inProgressStatuses = CollectionsKt.listOf(new FileStatus[]{Uploading, NotAvailable});

    /**
     * No status appears in both lists, so a status is at most one of in progress or error.
     */
    public static final List<FileStatus> errorStatuses = CollectionsKt.listOf(new FileStatus[]{ErrorDuplicate, ErrorSizeExceeded, ErrorFailedUploading, Rejected});

    FileStatus(String string) {
        this.string = string;
    }

    public static EnumEntries<FileStatus> getEntries() {
        return $ENTRIES;
    }

    public final String getString() {
        return this.string;
    }
}
