/*
 * Creates one static field at class load by passing CloseButtonContent.INSTANCE to c.c.
 */
package com.belsaro.ui.features.connection.success;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

public abstract class SuccessComposables {

    public static final a closeButtonContent = c.c(-574334033, false, CloseButtonContent.INSTANCE);
}
