/*
 * Builds two ordinal-to-case tables when the class loads, one over UserActionType and one over
 * AllocationScreen; each array is sized by values(), so any slot left unset reads 0.
 */
package com.belsaro.ui.features.connection.connecting;

import com.belsaro.data.network.responses.UserActionType;

// Ordinal lookup tables for when-expressions over UserActionType and AllocationScreen.
public abstract class ConnectingSwitchMaps {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$connecting$AllocationScreen;

    static {
        int[] actionMapping = new int[UserActionType.values().length];
        // Each store has its own try: a constant missing at run time throws NoSuchFieldError and
        // leaves only that slot at 0.
        try {
            actionMapping[UserActionType.MFA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[UserActionType.SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionMapping[UserActionType.NEW_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionType = actionMapping;
        // Only the first two AllocationScreen constants get cases: ordinals 0 and 1 map to 1 and
        // 2, while CARDS_ONLY (2) and ALLOCATION_LIST (3) stay 0.
        int[] screenMapping = new int[AllocationScreen.values().length];
        try {
            screenMapping[AllocationScreen.ALLOCATION_TYPE_SELECTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenMapping[AllocationScreen.ENTIRE_ALLOCATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$connecting$AllocationScreen = screenMapping;
    }
}
