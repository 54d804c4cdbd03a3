/*
 * Abstract base for search events, and its int constructor ignores the argument and delegates to
 * the no-argument one.
 */
package com.belsaro.ui.global.models;

public abstract class SearchEvent {
    public SearchEvent() {
    }

    public SearchEvent(int i) {
        this();
    }
}
