/*
 * Abstract base with no state; the int constructor ignores its argument and simply delegates.
 */
package com.belsaro.ui.features.connection.paydistribution.models;

public abstract class PayDistributionEvent {
    public PayDistributionEvent(int i) {
        this();
    }

    public PayDistributionEvent() {
    }
}
