/*
 * Case numbers follow declaration order plus one: ANALYSIS 1, SUCCESS 2, INSUFFICIENT_DATA 3 and
 * TIMEOUT 4, so the array reads {1, 2, 3, 4}. A constant missing at run time leaves its slot 0,
 * and initialisation still completes.
 */
package com.belsaro.ui.components;

/**
 * Ordinal-to-branch table for switches over {@link AnalysisStatus}.
 */
public  abstract class AnalysisStatusSwitchMap {
    public static final int[] $SwitchMap$com$belsaro$ui$components$AnalysisStatus;

    static {
        int[] ordinals = new int[AnalysisStatus.values().length];
        try {
            ordinals[AnalysisStatus.ANALYSIS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnalysisStatus.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnalysisStatus.INSUFFICIENT_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AnalysisStatus.TIMEOUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belsaro$ui$components$AnalysisStatus = ordinals;
    }
}
