package com.belsaro.ui.navigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Enum class representing the different types of transitions between screens.
 */
public enum TransitionType {
    /**
     * TransitionTypeMapping numbers these cases 1 to 4 in this same order.
     */
    Forward,
    Back,
    Up,
    Fade;

    @NotNull
    private static final EnumEntries<TransitionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TransitionType> getEntries() {
        return $ENTRIES;
    }
}
