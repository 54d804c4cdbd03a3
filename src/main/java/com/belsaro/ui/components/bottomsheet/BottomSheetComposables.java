/*
 * Holds one shared composable lambda, made once at class load around
 * ComplexListItemLambda2.INSTANCE with a fixed key.
 */
package com.belsaro.ui.components.bottomsheet;

public abstract class BottomSheetComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda sheetLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2039466009, false, ComplexListItemLambda2.INSTANCE);

}
