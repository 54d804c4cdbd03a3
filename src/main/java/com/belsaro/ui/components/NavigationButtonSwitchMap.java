/*
 * BACK maps to 1 and CLOSE to 2, so the array reads {1, 2}. A constant missing at run time leaves
 * its slot 0 while initialisation continues.
 */
package com.belsaro.ui.components;

/**
 * Ordinal-to-branch table for switches over {@link NavigationButtonKind}.
 */
public abstract class NavigationButtonSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$components$NavigationButtonKind;

    static {
        int[] ordinals = new int[NavigationButtonKind.values().length];
        try {
            ordinals[NavigationButtonKind.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[NavigationButtonKind.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$components$NavigationButtonKind = ordinals;
    }
}
