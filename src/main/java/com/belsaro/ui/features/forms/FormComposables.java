/*
 * Creates one static field at class load by passing FormSuccessCloseButtonLambda.INSTANCE to c.c.
 */
package com.belsaro.ui.features.forms;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

public abstract class FormComposables {

    public static final a formSuccessCloseButton = c.c(1872995754, false, FormSuccessCloseButtonLambda.INSTANCE);
}
