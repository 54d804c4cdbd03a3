/*
 * Stateless edit action with a shared INSTANCE; equality checks only the type, so a fixed hash
 * code matches it.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

public final class RestoreAllocation extends AllocationEditAction {
    public static final RestoreAllocation INSTANCE = new RestoreAllocation();

    public RestoreAllocation() {
        // Passes 0 to the marker constructor of AllocationEditAction, which does nothing with it.
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RestoreAllocation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 315625206;
    }

    @Override
    public String toString() {
            return "Restore";
    }
}
