/*
 * Holds one shared static value built once, when the class loads, from ScreenBodyLambda.instance.
 */
package com.belsaro.ui.features.search.payrollproviders;

public abstract class PayrollProvidersComposables {

    public static final androidx.compose.runtime.internal.a content = androidx.compose.runtime.internal.c.c(-971609594, false, ScreenBodyLambda.instance);
}
