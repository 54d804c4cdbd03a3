/*
 * Contract with two boolean queries whose meaning is left to implementers.
 */
package com.belsaro.ui.utils;

public interface Validatable {
    boolean isValid();

    boolean isEnabled();
}
