package com.belsaro.ui.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Enum representing the screens in the application.
 */
public enum Screen {
    /**
     * AppRoutes uses Intro.toString() as the start route, so renaming Intro changes that route
     * string.
     */
    Intro,
    Search;

    @NotNull
    private static final EnumEntries<Screen> $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    public static EnumEntries<Screen> getEntries() {
        return $ENTRIES;
    }
}
