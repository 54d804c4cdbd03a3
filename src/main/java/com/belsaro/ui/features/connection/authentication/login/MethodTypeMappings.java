package com.belsaro.ui.features.connection.authentication.login;

/**
 * This is a switch table by UserActionInputType ordinal. Only PHONE, SELECT and SECONDARY_SELECT get cases,
 * and EMAIL and others stay 0.
 */
public abstract class MethodTypeMappings {

    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionInputType;

    static {
        int[] fieldTypes = new int[com.belsaro.data.network.responses.UserActionInputType.values().length];
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.PHONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.SELECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.SECONDARY_SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionInputType = fieldTypes;
    }
}
