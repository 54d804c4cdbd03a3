/*
 * Stateless abstract base; the int constructor ignores its argument and delegates.
 */
package com.belsaro.ui.features.forms.model;

public abstract class FormBaseModel {
    public FormBaseModel(int i) {
        this();
    }

    public FormBaseModel() {
    }

}
