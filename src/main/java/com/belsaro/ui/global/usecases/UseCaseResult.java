/*
 * Abstract base for use-case results, and its int constructor ignores the argument and delegates
 * to the no-argument one.
 */
package com.belsaro.ui.global.usecases;

public abstract class UseCaseResult {
    public UseCaseResult() {
    }

    public UseCaseResult(int i) {
        this();
    }
}
