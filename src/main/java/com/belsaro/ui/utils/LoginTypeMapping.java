package com.belsaro.ui.utils;

import com.belsaro.data.network.responses.ErrorMapping;

/**
 * LOGIN maps to 1 and MFA maps to 2. Any other ErrorScreen ordinal reads 0, which means no matching
 * case.
 */
public abstract class LoginTypeMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AuthResponse$LoginType;

    static {
        int[] loginTypes = new int[ErrorMapping.ErrorScreen.values().length];
        try {
            loginTypes[ErrorMapping.ErrorScreen.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            loginTypes[ErrorMapping.ErrorScreen.MFA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AuthResponse$LoginType = loginTypes;
    }
}
