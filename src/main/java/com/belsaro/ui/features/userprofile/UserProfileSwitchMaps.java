/*
 * Fills two ordinal-to-case tables once, when the class loads. One is for ConnectionStatus and
 * uses the same numbering as UserProfileStatusSwitchMap. The other is for AnalysisStatus. Slots
 * for constants that are not listed stay 0.
 */
package com.belsaro.ui.features.userprofile;

import com.belsaro.ui.components.AnalysisStatus;
import com.belsaro.ui.model.ConnectionStatus;

public abstract class UserProfileSwitchMaps {
    public static final int[] $SwitchMap$com$belsaro$ui$model$ConnectionStatus;
    public static final int[] $SwitchMap$com$belsaro$ui$components$AnalysisStatus;

    static {
        int[] iArr = new int[ConnectionStatus.values().length];
        // Each NoSuchFieldError is ignored, so a constant missing at run time leaves its slot at 0
        // and class loading does not fail.
        try {
            iArr[ConnectionStatus.ACTION_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConnectionStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConnectionStatus.CONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$belsaro$ui$model$ConnectionStatus = iArr;
        // TIMEOUT maps to 1, INSUFFICIENT_DATA to 2, SUCCESS to 3 and ANALYSIS to 4. The order of
        // these assignments sets the case numbers, independent of the enum's own ordinals.
        int[] iArr2 = new int[AnalysisStatus.values().length];
        try {
            iArr2[AnalysisStatus.TIMEOUT.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[AnalysisStatus.INSUFFICIENT_DATA.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[AnalysisStatus.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[AnalysisStatus.ANALYSIS.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$com$belsaro$ui$components$AnalysisStatus = iArr2;
    }
}
