/*
 * ARROW maps to 1 and DROPDOWN to 2, giving {1, 2} in declaration order. A constant missing at run
 * time leaves its slot 0 without failing class initialisation.
 */
package com.belsaro.ui.components;

/**
 * Ordinal-to-branch table for switches over {@link ChevronStyle}.
 */
public abstract class ChevronStyleSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$components$ChevronStyle;

    static {
        int[] ordinals = new int[ChevronStyle.values().length];
        try {
            ordinals[ChevronStyle.ARROW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ChevronStyle.DROPDOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$components$ChevronStyle = ordinals;
    }
}
