/*
 * Stateless edit action with a shared INSTANCE; any RemoveAllocation equals any other, and a
 * constant hash keeps hashCode consistent with that.
 */
package com.belsaro.ui.features.connection.paydistribution.edit;

public final class RemoveAllocation extends AllocationEditAction {
    public static final RemoveAllocation INSTANCE = new RemoveAllocation();

    public RemoveAllocation() {
        // The 0 goes to AllocationEditAction's marker constructor, which discards it.
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveAllocation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 9998108;
    }

    @Override
    public String toString() {
            return "Remove";
    }
}
