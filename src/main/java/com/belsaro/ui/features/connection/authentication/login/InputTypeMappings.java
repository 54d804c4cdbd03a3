/*
 * The table is built once at class load, sized from UserActionInputType.values() so every constant
 * has a slot.
 */
package com.belsaro.ui.features.connection.authentication.login;

/**
 * This is a switch table by UserActionInputType ordinal. Only EMAIL, NUMBER and PASSWORD get cases, and
 * others stay 0.
 */
public abstract class InputTypeMappings {

    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionInputType;

    static {
        int[] fieldTypes = new int[com.belsaro.data.network.responses.UserActionInputType.values().length];
        // Catching NoSuchFieldError lets the table still load if this constant is absent at run
        // time; its slot then stays 0, which matches no case.
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.UserActionInputType.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionInputType = fieldTypes;
    }
}
