package com.belsaro.ui.features.forms;

/**
 * Abstract base with no state; the int constructor ignores its argument and simply delegates.
 */
public abstract class FormValidationBase {
    public FormValidationBase(int i) {
        this();
    }

    public FormValidationBase() {
    }
}
