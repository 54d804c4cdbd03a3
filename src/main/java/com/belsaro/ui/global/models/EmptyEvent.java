/*
 * A ScreenEvent with no data, and equals is not overridden, so instances compare by identity.
 */
package com.belsaro.ui.global.models;

public final class EmptyEvent extends ScreenEvent {

    public EmptyEvent() {
        super(0);
    }
}
