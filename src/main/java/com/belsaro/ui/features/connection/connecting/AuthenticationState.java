/*
 * Stateless connecting state with a shared INSTANCE; every AuthenticationState equals every other,
 * so a fixed hash keeps hashCode consistent.
 */
package com.belsaro.ui.features.connection.connecting;

public final class AuthenticationState extends ConnectingStateBase {
    public static final AuthenticationState INSTANCE = new AuthenticationState();

    public AuthenticationState() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthenticationState)) {
            return false;
        }
        // With no readResolve, deserializing gives a new object; this type check still makes it
        // equal INSTANCE, so compare with equals, not ==.
        return true;
    }

    @Override
    public int hashCode() {
        return 610281565;
    }

    @Override
    public String toString() {
            return "Authentication";
    }
}
