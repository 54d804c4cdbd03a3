/*
 * Abstract base for screen events, and its int constructor ignores the argument and delegates to
 * the no-argument one.
 */
package com.belsaro.ui.global.models;

public abstract class ScreenEvent {
    public ScreenEvent() {
    }

    public ScreenEvent(int i) {
        this();
    }
}
