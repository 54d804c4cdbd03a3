/*
 * Names the four allocation screens; getEntries returns a list built once from values() in
 * declaration order, which also fixes the ordinals that ConnectingSwitchMaps indexes.
 */
package com.belsaro.ui.features.connection.connecting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AllocationScreen {
    ALLOCATION_TYPE_SELECTION,
    ENTIRE_ALLOCATION,
    CARDS_ONLY,
    ALLOCATION_LIST;
    private static final EnumEntries<AllocationScreen> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AllocationScreen> getEntries() { return $ENTRIES; }
}
