/*
 * Maps SearchMode ordinals to case numbers at class load, SEARCH to 1 and SUGGESTIONS to 2, so
 * every mode has a nonzero slot.
 */
package com.belsaro.ui.features.search;

public abstract class SearchTypeMapper {
    public static final int[] $SwitchMap$com$belsaro$ui$features$search$SearchMode;

    static {
        int[] map = new int[SearchMode.values().length];
        try {
            map[SearchMode.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[SearchMode.SUGGESTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$features$search$SearchMode = map;
    }

}
