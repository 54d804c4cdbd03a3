/*
 * Fixed setup-error state whose details carry a config reason line; equals accepts any instance of
 * the class and hashCode is constant to match.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.StringIds;

public final class InvalidPdConfigState extends ErrorState {

    public static final InvalidPdConfigState INSTANCE = new InvalidPdConfigState();

    public InvalidPdConfigState() {
        // Mask 63 keeps this message and detail, sets both flags true and defaults the refs,
        // visual and titleRes.
        super(null, null, null, 0, StringIds.setupErrorMessage, "Reason: invalid DDS config", 63);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InvalidPdConfigState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 376068016;
    }

    @Override
    public final String toString() {
        return "InvalidPdConfigState";
    }
}
