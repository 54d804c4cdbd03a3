/*
 * Builds two lookup tables at class load that turn enum ordinals into small case numbers. Each
 * array has one slot per constant of its enum, so any ordinal is a valid index, and constants not
 * listed read 0. A NoSuchFieldError for a constant is caught and ignored, so that constant's slot
 * stays 0 and class initialization still completes.
 */
package com.belsaro.ui.model;

import com.belsaro.data.network.responses.DistributionStatus;
import com.belsaro.data.network.responses.ConnectionStatus;

public abstract class ResponseStatusMapping {
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$AccountStatus;
    public static final int[] $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus;

    static {
        // The table stored in the AccountStatus-named field is sized and indexed by
        // DistributionStatus. USER_ACTION_REQUIRED maps to 1, AWAITING_CONFIRMATION to 2 and ERROR
        // to 3.
        int[] accountStatuses = new int[DistributionStatus.values().length];
        try {
            accountStatuses[DistributionStatus.USER_ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            accountStatuses[DistributionStatus.AWAITING_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            accountStatuses[DistributionStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$AccountStatus = accountStatuses;
        // AWAITING_USER_ACTION maps to 1, ERROR to 2 and CONNECTED to 3.
        int[] connectionStatuses = new int[ConnectionStatus.values().length];
        try {
            connectionStatuses[ConnectionStatus.AWAITING_USER_ACTION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStatuses[ConnectionStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            connectionStatuses[ConnectionStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$data$network$responses$ConnectionStatus = connectionStatuses;
    }
}
