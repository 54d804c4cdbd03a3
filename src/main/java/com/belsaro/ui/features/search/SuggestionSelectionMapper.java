/*
 * Maps SuggestionSelectionState ordinals to case numbers once at class load, IDLE to 1 and
 * SELECTED to 2; a caught NoSuchFieldError leaves a missing constant's slot at 0.
 */
package com.belsaro.ui.features.search;

public abstract class SuggestionSelectionMapper {
    public static final int[] $SwitchMap$com$belsaro$ui$features$search$SuggestionSelectionState;

    static {
        int[] map = new int[SuggestionSelectionState.values().length];
        try {
            map[SuggestionSelectionState.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SuggestionSelectionState.SELECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$features$search$SuggestionSelectionState = map;
    }

}
