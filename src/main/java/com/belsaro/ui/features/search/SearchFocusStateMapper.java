/*
 * Maps SearchFocusState ordinals to case numbers at class load, FOCUSED to 1 and IDLE to 2; a
 * constant missing at run time leaves its slot 0 because the NoSuchFieldError is caught.
 */
package com.belsaro.ui.features.search;

public abstract class SearchFocusStateMapper {
    public static final int[] $SwitchMap$com$belsaro$ui$features$search$SearchFocusState;

    static {
        int[] map = new int[SearchFocusState.values().length];
        try {
            map[SearchFocusState.FOCUSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SearchFocusState.IDLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$features$search$SearchFocusState = map;
    }

}
