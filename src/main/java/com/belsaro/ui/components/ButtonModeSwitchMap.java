/*
 * Case numbers follow this listing, not declaration order: ACTION 1, RECONNECT 2, NORMAL 3. With
 * NORMAL at ordinal 0, the array reads {3, 1, 2}.
 */
package com.belsaro.ui.components;

/**
 * Ordinal-to-branch table for switches over {@link ButtonMode}.
 */
public abstract class ButtonModeSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$components$ButtonMode;

    static {
        int[] ordinals = new int[ButtonMode.values().length];
        try {
            ordinals[ButtonMode.ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ButtonMode.RECONNECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ButtonMode.NORMAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$components$ButtonMode = ordinals;
    }
}
