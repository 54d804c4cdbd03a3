package com.belsaro.ui.components.bottomsheet;

public abstract class BottomSheetComposables {
    /**
     * Built once at class load and shared by every use of sheetLambda.
     */
    public static final androidx.compose.runtime.internal.a sheetLambda = androidx.compose.runtime.internal.c.c(2039466009, false, ComplexListItemLambda2.INSTANCE);

}
