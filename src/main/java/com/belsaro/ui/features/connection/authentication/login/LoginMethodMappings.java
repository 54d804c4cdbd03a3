/*
 * Builds two ordinal switch tables at class load: UserActionInputType EMAIL, PHONE, SELECT and
 * SECONDARY_SELECT map to 1 through 4, and only VerificationStatus.DISPLAYED maps to 1.
 */
package com.belsaro.ui.features.connection.authentication.login;

public abstract class LoginMethodMappings {

    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionInputType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$connection$authentication$login$VerificationStatus;

    static {
        // Codes are local to each table, so PHONE is 2 here but 1 in MethodTypeMappings; constants
        // such as NUMBER stay 0.
        int[] fieldTypes = new int[com.belsaro.data.network.responses.UserActionInputType.values().length];
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.PHONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.SECONDARY_SELECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionInputType = fieldTypes;
        // IDLE and READY keep 0, which matches no case, so only DISPLAYED reaches a switch branch.
        int[] statuses = new int[VerificationStatus.values().length];
        try {
            statuses[VerificationStatus.DISPLAYED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$features$connection$authentication$login$VerificationStatus = statuses;
    }
}
