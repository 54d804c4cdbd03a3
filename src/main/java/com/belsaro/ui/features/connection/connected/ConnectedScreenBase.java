/*
 * Stateless abstract base whose int constructor ignores its argument.
 */
package com.belsaro.ui.features.connection.connected;

public abstract class ConnectedScreenBase {
    public ConnectedScreenBase(int marker) {
        this();
    }

    public ConnectedScreenBase() {}
}
