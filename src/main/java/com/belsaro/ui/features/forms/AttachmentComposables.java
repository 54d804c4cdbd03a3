/*
 * Creates two static fields at class load, each from c.c with its own fixed number and singleton
 * content object.
 */
package com.belsaro.ui.features.forms;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

public abstract class AttachmentComposables {

    public static final a formFilesListItemContent = c.c(766705241, false, FormFilesListItemContent.INSTANCE);
    public static final a formFilesItem = c.c(1302135257, false, FormFilesItemLambda.instance);
}
