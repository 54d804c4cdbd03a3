/*
 * Stateless PayDistributionState offered through a shared INSTANCE. Equality goes by type alone,
 * so any two Under100Percent objects are equal, and every one returns the same fixed hash.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public final class Under100Percent extends PayDistributionState {

    public static final Under100Percent INSTANCE = new Under100Percent();

    public Under100Percent() {
        super(0);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Under100Percent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1493218735;
    }

    public String toString() {
        return "Under100Percent";
    }
}
