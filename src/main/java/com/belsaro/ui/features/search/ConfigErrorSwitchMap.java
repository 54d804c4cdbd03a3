/*
 * Builds, once at class load, a table from DdsErrorCode ordinal to case number: NOT_SUPPORTED
 * gives 1, CONFIG_INCOMPATIBLE gives 2 and any other code 0.
 */
package com.belsaro.ui.features.search;

import com.belsaro.ui.model.DdsErrorCode;

public abstract class ConfigErrorSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$model$SupportStatus;

    static {
        int[] map = new int[DdsErrorCode.values().length];
        // If a listed constant is absent at run time, the NoSuchFieldError is swallowed and its
        // slot stays 0.
        try {
            map[DdsErrorCode.NOT_SUPPORTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DdsErrorCode.CONFIG_INCOMPATIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$model$SupportStatus = map;
    }

}
