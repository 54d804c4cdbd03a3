/*
 * The field is named after BackCloseType but is sized and indexed by NavIcon ordinals. BACK maps
 * to 1 and CLOSE to 2, and a constant missing at run time leaves its slot 0.
 */
package com.belsaro.ui.components;

import com.belsaro.ui.utils.NavIcon;

/**
 * Ordinal-to-branch table for switches over {@link NavIcon} (back or close).
 */
public  abstract class BackCloseSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$utils$BackCloseType;

    static {
        int[] ordinals = new int[NavIcon.values().length];
        try {
            ordinals[NavIcon.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavIcon.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$utils$BackCloseType = ordinals;
    }
}
