package com.belsaro.ui.components.bottomsheet;

public enum BottomSheetState {
    HIDDEN_DUE_TO_CLOSING_KEYBOARD,
    VISIBLE,
    DISMISSING,
    DISMISSED;

    /**
     * Built once from values(), so getEntries returns the same list each time, in declaration
     * order.
     */
    private static final kotlin.enums.EnumEntries _entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<BottomSheetState> getEntries() {
        return _entries;
    }
}
