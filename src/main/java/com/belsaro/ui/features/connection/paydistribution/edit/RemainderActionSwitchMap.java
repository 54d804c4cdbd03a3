/*
 * Fills a table from RemainderAction ordinal to case number when the class loads, with the same
 * values as RemainderActionMapping: REMOVE at ordinal 0 gets 1, MARK_REMAINDER at ordinal 1 gets
 * 2.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

// Ordinal lookup table for when-expressions over RemainderAction.
public abstract class RemainderActionSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$RemainderAction;

    static {
        // Sized by values(), so an ordinal with no store, or one whose store threw
        // NoSuchFieldError, reads 0.
        int[] mapping = new int[RemainderAction.values().length];
        try {
            mapping[RemainderAction.REMOVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RemainderAction.MARK_REMAINDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$RemainderAction = mapping;
    }
}
