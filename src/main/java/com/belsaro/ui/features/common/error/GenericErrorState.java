/*
 * Fallback error state using every ErrorState default except secondaryFlag; any two instances
 * compare equal.
 */
package com.belsaro.ui.features.common.error;

public final class GenericErrorState extends ErrorState {

    public static final GenericErrorState INSTANCE = new GenericErrorState();

    public GenericErrorState() {
        // Mask 247 sets messageRes to StringIds.genericErrorMessage and details to null, so
        // buildDetailText returns null; bit 8 is clear, so secondaryFlag stays false.
        super(null, null, null, 0, 0, null, 247);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof GenericErrorState) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 65153940;
    }

    @Override
    public final String toString() {
        return "GenericErrorState";
    }
}
