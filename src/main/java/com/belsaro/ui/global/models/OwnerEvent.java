package com.belsaro.ui.global.models;

/**
 * The owner is the LiveData that the screen observes for its start-up result; equality stays
 * identity-based.
 */
public final class OwnerEvent extends ScreenEvent {
    public final androidx.lifecycle.LiveData<?> owner;

    public OwnerEvent(androidx.lifecycle.LiveData<?> owner) {
        super(0);
        this.owner = owner;
    }
}
