/*
 * Gives every VerificationStatus its own code, IDLE 1, READY 2, DISPLAYED 3, indexed through
 * ordinal() at class load, so reordering the enum keeps the codes right.
 */
package com.belsaro.ui.features.connection.authentication.login;

public abstract class VerificationStatusMappings {

    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$authentication$login$VerificationStatus;

    static {
        int[] statuses = new int[VerificationStatus.values().length];
        // Swallowing NoSuchFieldError leaves a constant missing at run time at 0 instead of
        // failing class initialization.
        try {
            statuses[VerificationStatus.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[VerificationStatus.READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[VerificationStatus.DISPLAYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$authentication$login$VerificationStatus = statuses;
    }
}
