package com.belsaro.ui.features.connection.authentication.login;

/**
 * This is a switch table by FieldType ordinal. Only EMAIL, NUMBER and PASSWORD get cases, and
 * others stay 0.
 */
public abstract class InputTypeMappings {

    public static final int[] $SwitchMap$com$belsaro$data$network$responses$FieldType;

    static {
        int[] fieldTypes = new int[com.belsaro.data.network.responses.FieldType.values().length];
        try {
            fieldTypes[com.belsaro.data.network.responses.FieldType.EMAIL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.FieldType.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            fieldTypes[com.belsaro.data.network.responses.FieldType.PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$FieldType = fieldTypes;
    }
}
