/*
 * Wraps a value so that consume() returns it only on the first call and null on every later call.
 */
package com.belsaro.ui.utils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One-time event that can be handled once.
 */
public final class Event<T> {

    @NotNull
    public final T value;

    /**
     * This field is public and mutable, so setting it to true from outside also makes consume
     * return null.
     */
    public boolean wasHandled;

    public Event(@NotNull T value) {
        this.value = value;
    }

    @Nullable
    public final T consume() {
        if (wasHandled) {
            return null;
        }
        wasHandled = true;
        return value;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Event(" + this.value + ")";
    }
}
