/*
 * Holds one shared static value built once, when the class loads, from
 * CloseButtonComposable.INSTANCE.
 */
package com.belsaro.ui.features.search.custombehavior;

public abstract class CustomBehaviorComposables {

    public static final androidx.compose.runtime.internal.a content = androidx.compose.runtime.internal.c.c(-2113566078, false, CloseButtonComposable.INSTANCE);
}
