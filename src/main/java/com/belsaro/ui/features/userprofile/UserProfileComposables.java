/*
 * Holds one shared static value built once, when the class loads, from
 * EmploymentHistoryPlaceholder.instance.
 */
package com.belsaro.ui.features.userprofile;

public abstract class UserProfileComposables {

    public static final androidx.compose.runtime.internal.a content = androidx.compose.runtime.internal.c.c(407654521, false, EmploymentHistoryPlaceholder.instance);
}
