/*
 * Fixed setup-error state whose details name a userToken reason; all instances are
 * interchangeable, since equals accepts any of them and hashCode is constant.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.StringIds;

public final class InvalidUserTokenState extends ErrorState {

    public static final InvalidUserTokenState INSTANCE = new InvalidUserTokenState();

    public InvalidUserTokenState() {
        // With mask 63 only the setup message and this reason survive; the rest, including
        // titleRes, take ErrorState defaults.
        super(null, null, null, 0, StringIds.setupErrorMessage, "Reason: invalid userToken", 63);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InvalidUserTokenState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -681870578;
    }

    @Override
    public final String toString() {
        return "InvalidUserTokenState";
    }
}
