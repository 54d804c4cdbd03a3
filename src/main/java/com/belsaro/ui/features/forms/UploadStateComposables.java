/*
 * Creates two static fields at class load, each from c.c with its own fixed number and singleton
 * content object.
 */
package com.belsaro.ui.features.forms;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

public abstract class UploadStateComposables {

    public static final a uploadedDocumentsHeader = c.c(702983566, false, UploadedDocumentsHeader.INSTANCE);
    public static final a uploadedDocumentsListItem = c.c(-386371734, false, UploadedDocumentsListItemLambda.INSTANCE);
}
