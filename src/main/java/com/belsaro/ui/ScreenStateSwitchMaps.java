/*
 * Builds four int tables once, when the class first loads. Each table is indexed by an enum
 * constant's ordinal and holds a 1-based case number. Every array is sized to its enum's values()
 * length, so any constant not listed keeps the default 0. Each assignment sits in its own try that
 * swallows NoSuchFieldError. A constant missing at run time therefore leaves its slot 0 instead of
 * failing the whole static initialiser, and the remaining tables are still built.
 */
package com.belsaro.ui;

import com.belsaro.data.network.responses.ConnectionStatus;
import com.belsaro.data.network.responses.DistributionStatus;
import com.belsaro.data.network.responses.UserActionType;

/**
 * Ordinal-to-branch tables for switches over the screen related enums.
 */
public abstract class ScreenStateSwitchMaps {
    public static final int[] $SwitchMap$com$belsaro$ui$TransitionType;
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionType;
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$UserActionStatus;
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus;

    static {
        // TransitionType maps REPLACE to 1 and PUSH_SLIDE to 2. With REPLACE declared first, the
        // array reads {1, 2}.
        int[] transitionOrdinals = new int[TransitionType.values().length];
        try {
            transitionOrdinals[TransitionType.REPLACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transitionOrdinals[TransitionType.PUSH_SLIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$TransitionType = transitionOrdinals;
        // UserActionType maps MFA to 1, SELECTION to 2 and NEW_PASSWORD to 3. Any other constant
        // of that enum stays 0.
        int[] actionTypeOrdinals = new int[UserActionType.values().length];
        try {
            actionTypeOrdinals[UserActionType.MFA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeOrdinals[UserActionType.SELECTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionTypeOrdinals[UserActionType.NEW_PASSWORD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionType = actionTypeOrdinals;
        // The table published under the UserActionStatus name is sized and indexed by
        // DistributionStatus ordinals. It maps USER_ACTION_REQUIRED to 1, AWAITING_CONFIRMATION to
        // 2, SUCCESS to 3 and IDLE to 4.
        int[] actionStatusOrdinals = new int[DistributionStatus.values().length];
        try {
            actionStatusOrdinals[DistributionStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatusOrdinals[DistributionStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatusOrdinals[DistributionStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            actionStatusOrdinals[DistributionStatus.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$UserActionStatus = actionStatusOrdinals;
        // ConnectionStatus maps AWAITING_USER_ACTION to 1, ERROR to 2 and CONNECTED to 3. These
        // case numbers follow this listing, whatever the enum's declaration order.
        int[] connectionOrdinals = new int[ConnectionStatus.values().length];
        try {
            connectionOrdinals[ConnectionStatus.AWAITING_USER_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionOrdinals[ConnectionStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus = connectionOrdinals;
    }
}
