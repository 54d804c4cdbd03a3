package com.belsaro.ui.features.connection.authentication.login;

/**
 * This is a switch table by NavIcon ordinal. Only BACK and CLOSE get cases, and every
 * other action stays 0.
 */
public abstract class ButtonActionMappings {

    public static final int[] $SwitchMap$com$belsaro$ui$utils$NavIcon;

    static {
        int[] actions = new int[com.belsaro.ui.utils.NavIcon.values().length];
        try {
            actions[com.belsaro.ui.utils.NavIcon.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actions[com.belsaro.ui.utils.NavIcon.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$utils$NavIcon = actions;
    }
}
