/*
 * Maps each SearchCategory ordinal to a case number once, when the class loads, from Popular as 1
 * to Payroll as 5. This follows declaration order, so each case number is the ordinal plus one,
 * for example Gig at ordinal 2 maps to 3.
 */
package com.belsaro.ui.global.usecases;

import com.belsaro.ui.features.search.model.SearchCategory;

public abstract class SearchCategorySwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$features$search$model$SearchCategory;

    static {
        int[] iArr = new int[SearchCategory.values().length];
        try {
            // Each NoSuchFieldError is ignored, so a constant missing at run time leaves its slot
            // at 0.
            iArr[SearchCategory.Popular.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SearchCategory.Employer.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SearchCategory.Gig.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SearchCategory.Benefits.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[SearchCategory.Payroll.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$belsaro$ui$features$search$model$SearchCategory = iArr;
    }
}
