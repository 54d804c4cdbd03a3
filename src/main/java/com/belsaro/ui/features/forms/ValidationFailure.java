package com.belsaro.ui.features.forms;

/**
 * Abstract base with no state; the int constructor ignores its argument and simply delegates.
 */
public abstract class ValidationFailure {
    public ValidationFailure(int i) {
        this();
    }

    public ValidationFailure() {
    }
}
