/*
 * Holds one shared static value built once, when the class loads, from
 * RedirectCloseButtonContent.INSTANCE.
 */
package com.belsaro.ui.features.search.linkitemdisabled;

public abstract class LinkItemDisabledDialogComposables {

    public static final androidx.compose.runtime.internal.a content = androidx.compose.runtime.internal.c.c(-395444452, false, RedirectCloseButtonContent.INSTANCE);
}
