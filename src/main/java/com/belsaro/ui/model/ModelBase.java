/*
 * Stateless abstract base whose int constructor ignores its argument and delegates to the
 * no-argument one.
 */
package com.belsaro.ui.model;

public abstract class ModelBase {
    public ModelBase() {
    }

    public ModelBase(int i) {
        this();
    }
}
