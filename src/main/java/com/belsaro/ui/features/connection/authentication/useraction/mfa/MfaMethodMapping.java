/*
 * Builds, when the class loads, a table from each MfaMethod ordinal to a case number from 1 to 7.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa;

// Ordinal lookup table for when-expressions over MfaMethod.
public abstract class MfaMethodMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$authentication$useraction$mfa$MfaMethod;

    static {
        // Sized by values(), so every constant has a slot; a slot that is never set reads 0.
        int[] mapping = new int[MfaMethod.values().length];
        // Each store sits in its own try, so a constant absent at run time, which raises
        // NoSuchFieldError, leaves only its own slot at 0 and the later stores still run.
        try {
            mapping[MfaMethod.SMS_CODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MfaMethod.OTP_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers do not follow ordinals: EMAIL_ADDRESS, ordinal 3, gets 3, while
            // EMAIL_CODE, ordinal 2, gets 4 on the next store.
            mapping[MfaMethod.EMAIL_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MfaMethod.EMAIL_CODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MfaMethod.SECRET_QUESTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MfaMethod.CONFIRMATION_WITH_MESSAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MfaMethod.EMAIL_LINK_CONFIRMATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$authentication$useraction$mfa$MfaMethod = mapping;
    }
}
