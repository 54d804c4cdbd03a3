package com.belsaro.ui.components.bottomsheet;

public enum BottomSheetState {
    HIDDEN_DUE_TO_CLOSING_KEYBOARD,
    VISIBLE,
    DISMISSING,
    DISMISSED;

    /**
     * Built once from values(), so getEntries follows declaration order and reordering constants
     * changes it.
     */
    private static final kotlin.enums.a _entries = kotlin.enums.b.a(values());

    public static kotlin.enums.a<BottomSheetState> getEntries() {
        return _entries;
    }
}
