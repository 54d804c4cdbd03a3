/*
 * Builds two lookup tables, filled once when the class loads. Each maps an enum ordinal to a fixed
 * case number: one table is for NavIcon and one is for SearchFollowUpType. An ordinal that has no
 * case keeps the default value 0.
 */
package com.belsaro.ui.features.search.payrollproviders;

import com.belsaro.ui.features.search.model.SearchFollowUpType;
import com.belsaro.ui.utils.NavIcon;

public abstract class PayrollProviderSwitchMaps {
    public static final int[] $SwitchMap$com$belsaro$ui$utils$NavigationIconType;
    public static final int[] $SwitchMap$com$belsaro$ui$features$search$model$SearchFollowUpType;

    static {
        // The table is sized by values().length so every ordinal is a valid index. BACK maps to 1,
        // CLOSE maps to 2 and any other icon maps to 0.
        int[] iArr = new int[NavIcon.values().length];
        // NoSuchFieldError is ignored, so a constant that is missing at run time leaves its slot
        // at 0 and class loading does not fail.
        try {
            iArr[NavIcon.BACK.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NavIcon.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$belsaro$ui$utils$NavigationIconType = iArr;
        // DOC_UPLOAD maps to 1, QUESTIONNAIRE to 2 and CALLBACK to 3. All three constants are set,
        // so no slot stays 0.
        int[] iArr2 = new int[SearchFollowUpType.values().length];
        try {
            iArr2[SearchFollowUpType.DOC_UPLOAD.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[SearchFollowUpType.QUESTIONNAIRE.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[SearchFollowUpType.CALLBACK.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$com$belsaro$ui$features$search$model$SearchFollowUpType = iArr2;
    }
}
