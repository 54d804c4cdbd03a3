package com.belsaro.ui.components;

import com.belsaro.ui.utils.BackCloseType;

/**
 * Ordinal-to-branch table for switches over {@link BackCloseType}.
 */
public abstract class ComponentBackCloseSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$utils$BackCloseType;

    static {
        // Same layout as BackCloseSwitchMap (BACK 1, CLOSE 2), but filled separately into its own
        // array.
        int[] ordinals = new int[BackCloseType.values().length];
        try {
            ordinals[BackCloseType.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BackCloseType.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$utils$BackCloseType = ordinals;
    }
}
