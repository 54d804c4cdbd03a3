/*
 * Builds at class load a table from FormType ordinals to case numbers 1 to 6. Traced over
 * FormType's declaration order, the array reads {2, 4, 5, 6, 1, 3}. For example,
 * PAYROLL_PROVIDER_SELECTION_WITH_CALLBACK has ordinal 4 and maps to 1. A missing constant raises
 * NoSuchFieldError, which is caught and leaves its slot at 0.
 */
package com.belsaro.ui.utils;

import com.belsaro.ui.model.FormType;

public abstract class FormTypeMapping {
    public static final int[] $SwitchMap$com$belsaro$ui$model$FormType;

    static {
        int[] formTypes = new int[FormType.values().length];
        try {
            formTypes[FormType.PAYROLL_PROVIDER_SELECTION_WITH_CALLBACK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formTypes[FormType.PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formTypes[FormType.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formTypes[FormType.DOC_UPLOAD_FORM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            formTypes[FormType.CALLBACK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            formTypes[FormType.INCOME_SOURCE_FORM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$belsaro$ui$model$FormType = formTypes;
    }
}
