/*
 * Fixed error state for an unavailable partner system, keeping the setup error message and a
 * reason line in details; any two instances compare equal.
 */
package com.belsaro.ui.features.common.error;

import com.belsaro.StringIds;

public final class CardIssuerUnavailableState extends ErrorState {

    public static final CardIssuerUnavailableState INSTANCE = new CardIssuerUnavailableState();

    public CardIssuerUnavailableState() {
        // Mask 63 keeps only messageRes and details, sets both flags true and gives the refs,
        // visual and titleRes their ErrorState defaults.
        super(null, null, null, 0, StringIds.setupErrorMessage, "Reason: Partner system is currently unavailable.", 63);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CardIssuerUnavailableState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 2100462006;
    }

    @Override
    public final String toString() {
        return "CardIssuerUnavailableState";
    }
}
