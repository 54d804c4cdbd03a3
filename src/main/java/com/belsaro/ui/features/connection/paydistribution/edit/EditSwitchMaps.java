/*
 * Builds two ordinal-to-case tables when the class loads, one over AllocationEditType and one
 * filled from PayDistributionAction; unset slots read 0.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction;

// Ordinal lookup tables for when-expressions over AllocationEditType and PayDistributionType.
public abstract class EditSwitchMaps {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$AllocationEditType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$paydistribution$models$PayDistributionType;

    static {
        // AMOUNT (ordinal 0) maps to 1 and PERCENT (ordinal 1) maps to 2, so here each case number
        // is the ordinal plus one.
        int[] editTypeMapping = new int[AllocationEditType.values().length];
        // Each try catches the NoSuchFieldError raised by a constant absent at run time, leaving
        // that slot at 0 while the later stores still run.
        try {
            editTypeMapping[AllocationEditType.AMOUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editTypeMapping[AllocationEditType.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$edit$AllocationEditType = editTypeMapping;
        // Sized by PayDistributionAction.values(); the four listed constants get 1 to 4 in the
        // order they are stored, and any constant not listed keeps 0.
        int[] distributionMapping = new int[PayDistributionAction.values().length];
        try {
            distributionMapping[PayDistributionAction.PAYOUT_SETTINGS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distributionMapping[PayDistributionAction.DIRECT_DEPOSIT_UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            distributionMapping[PayDistributionAction.DIRECT_DEPOSIT_ADDITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            distributionMapping[PayDistributionAction.DIRECT_DEPOSIT_REMOVAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$paydistribution$models$PayDistributionType = distributionMapping;
    }
}
