package com.belsaro.ui.utils;

import com.belsaro.data.network.responses.AuthResponse;

/**
 * LOGIN maps to 1 and MFA maps to 2. Any other LoginType ordinal reads 0, which means no matching
 * case.
 */
public abstract class LoginTypeMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AuthResponse$LoginType;

    static {
        int[] loginTypes = new int[AuthResponse.LoginType.values().length];
        try {
            loginTypes[AuthResponse.LoginType.LOGIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            loginTypes[AuthResponse.LoginType.MFA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AuthResponse$LoginType = loginTypes;
    }
}
