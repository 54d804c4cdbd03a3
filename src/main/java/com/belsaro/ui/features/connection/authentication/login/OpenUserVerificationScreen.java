/*
 * Stateless marker shared through INSTANCE; equals accepts any instance of the class, the constant
 * hashCode stays consistent with that, and toString returns the class name.
 */
package com.belsaro.ui.features.connection.authentication.login;

public final class OpenUserVerificationScreen extends BaseState {

    public static final OpenUserVerificationScreen INSTANCE = new OpenUserVerificationScreen();

    public OpenUserVerificationScreen() {
        // The 0 passed to BaseState is ignored.
        super(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OpenUserVerificationScreen) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -1621711750;
    }

    @Override
    public final String toString() {
        return "OpenUserVerificationScreen";
    }
}
