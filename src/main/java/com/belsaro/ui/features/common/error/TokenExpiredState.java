/*
 * Fixed setup-error state for an expired userToken, shared through INSTANCE; equality holds
 * between any two instances and hashCode never varies.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.StringIds;

public final class TokenExpiredState extends ErrorState {

    public static final TokenExpiredState INSTANCE = new TokenExpiredState();

    public TokenExpiredState() {
        // Mask 63 leaves the message and reason as given and fills refs, flags, visual and
        // titleRes from ErrorState defaults.
        super(null, null, null, 0, StringIds.setupErrorMessage, "Reason: expired userToken.", 63);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TokenExpiredState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -278258695;
    }

    @Override
    public final String toString() {
        return "TokenExpiredState";
    }
}
