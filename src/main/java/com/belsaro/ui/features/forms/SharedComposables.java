/*
 * Creates one static field at class load by passing UserActionData.INSTANCE to c.c.
 */
package com.belsaro.ui.features.forms;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

public abstract class SharedComposables {

    public static final a userActionData = c.c(-85960542, false, UserActionData.INSTANCE);
}
