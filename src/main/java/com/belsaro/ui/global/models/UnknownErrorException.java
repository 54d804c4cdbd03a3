/*
 * Exposes one shared exception instance, INSTANCE, which has no message or cause.
 */
package com.belsaro.ui.global.models;

public final class UnknownErrorException extends Exception {
    public static final UnknownErrorException INSTANCE = new UnknownErrorException();
}
