/*
 * Three connection states declared as ACTION_REQUIRED, IN_PROGRESS, CONNECTED, so their ordinals
 * are 0, 1 and 2. getEntries returns a list built once from values() when the class loads.
 */
package com.belsaro.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum ConnectionState {
    ACTION_REQUIRED,
    IN_PROGRESS,
    CONNECTED;

    @NotNull
    private static final EnumEntries<ConnectionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final ConnectionStateCompanion Companion = new ConnectionStateCompanion();

    @NotNull
    public static EnumEntries<ConnectionState> getEntries() {
        return $ENTRIES;
    }
}
