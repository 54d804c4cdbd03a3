/*
 * Builds a table indexed by NavIcon ordinal when the class loads: BACK maps to 1, CLOSE to 2, and
 * any other constant keeps 0.
 */
package com.belsaro.ui.features.connection.error;

import com.belsaro.ui.utils.NavIcon;

// Ordinal lookup table for when-expressions over NavigationAction.
public abstract class NavigationActionMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$utils$NavigationAction;

    static {
        int[] mapping = new int[NavIcon.values().length];
        // A NoSuchFieldError for a constant absent at run time is caught, leaving its slot at 0.
        try {
            mapping[NavIcon.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[NavIcon.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$utils$NavigationAction = mapping;
    }
}
