/*
 * Stateless abstract base; both constructors do nothing beyond Object construction.
 */
package com.belsaro.ui.features.connection.authentication.login;

public abstract class BaseState {

    public BaseState() {
    }

    // The parameter is ignored.
    public BaseState(int mask) {
        this();
    }
}
