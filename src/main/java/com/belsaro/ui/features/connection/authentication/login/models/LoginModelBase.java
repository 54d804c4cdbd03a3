/*
 * Stateless abstract base whose int constructor ignores its argument.
 */
package com.belsaro.ui.features.connection.authentication.login.models;

public abstract class LoginModelBase {
    public LoginModelBase(int marker) {
        this();
    }

    public LoginModelBase() {}
}
