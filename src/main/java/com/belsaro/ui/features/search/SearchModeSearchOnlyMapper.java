/*
 * Maps SearchMode ordinals to case numbers at class load: SEARCH gives 1, and SUGGESTIONS, which
 * is not listed, keeps 0.
 */
package com.belsaro.ui.features.search;

public abstract class SearchModeSearchOnlyMapper {
    public static final int[] $SwitchMap$com$belsaro$ui$features$search$SearchMode;

    static {
        int[] map = new int[SearchMode.values().length];
        try {
            map[SearchMode.SEARCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$features$search$SearchMode = map;
    }

}
