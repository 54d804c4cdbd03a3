/*
 * Serializable abstract base for connecting states; the int constructor ignores its argument.
 */
package com.belsaro.ui.features.connection.connecting;

import java.io.Serializable;

public abstract class ConnectingStateBase implements Serializable {
    public ConnectingStateBase(int marker) {
        this();
    }

    public ConnectingStateBase() {}
}
