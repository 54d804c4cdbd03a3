/*
 * Abstract base with no state; the int constructor ignores its argument and simply delegates.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public abstract class PayDistributionState {
    public PayDistributionState(int i) {
        this();
    }

    public PayDistributionState() {
    }
}
