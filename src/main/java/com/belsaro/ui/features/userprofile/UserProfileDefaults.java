/*
 * Returns the single shared TransparentState instance as the defaults.
 */
package com.belsaro.ui.features.userprofile;

public abstract class UserProfileDefaults {

    public static TransparentState getDefaults() {
        return TransparentState.INSTANCE;
    }
}
