/*
 * Two navigation icons. The Companion field holds a NavIconKt, whose navIconFor picks between
 * them.
 */
package com.belsaro.ui.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum NavIcon {
    BACK,
    CLOSE;

    @NotNull
    private static final EnumEntries<NavIcon> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final NavIconKt Companion = new NavIconKt();

    @NotNull
    public static EnumEntries<NavIcon> getEntries() {
        return $ENTRIES;
    }
}
