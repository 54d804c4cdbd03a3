/*
 * Holds four composable lambdas created once at class load, each from internal.c.c with its own
 * fixed key, false and a singleton lambda instance, so callers share these objects instead of
 * making new ones.
 */
package com.belsaro.ui.components.animatedsearch;

public abstract class SearchComposables {
    public static final androidx.compose.runtime.internal.a singletonLambda1 = androidx.compose.runtime.internal.c.c(-993032485, false, SingletonLambda1.INSTANCE);
    public static final androidx.compose.runtime.internal.a stickyHeaderLambda = androidx.compose.runtime.internal.c.c(-31875228, false, StickyHeaderLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.a itemSpacerLambda = androidx.compose.runtime.internal.c.c(-154635902, false, ItemSpacerLambda.INSTANCE);
    public static final androidx.compose.runtime.internal.a largeSpacerLambda = androidx.compose.runtime.internal.c.c(-1743389584, false, LargeSpacerLambda.INSTANCE);

}
