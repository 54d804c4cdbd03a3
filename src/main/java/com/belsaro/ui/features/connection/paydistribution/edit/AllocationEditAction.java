package com.belsaro.ui.features.connection.paydistribution.edit;

/**
 * Abstract base for allocation edit actions; the int constructor ignores its argument.
 */
public abstract class AllocationEditAction {
    public AllocationEditAction(int marker) {
        this();
    }

    public AllocationEditAction() {}
}
