/*
 * Stateless abstract base whose int constructor ignores its argument.
 */
package com.belsaro.ui.features.connection.error;

public abstract class ErrorEventBase {
    public ErrorEventBase(int marker) {
        this();
    }

    public ErrorEventBase() {}
}
