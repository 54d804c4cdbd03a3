package com.belsaro.ui.global.models;

/**
 * The owner is stored as a plain Object, and equality stays identity-based.
 */
public final class OwnerEvent extends ScreenEvent {
    public final Object owner;

    public OwnerEvent(androidx.lifecycle.LifecycleOwner owner) {
        super(0);
        this.owner = owner;
    }
}
