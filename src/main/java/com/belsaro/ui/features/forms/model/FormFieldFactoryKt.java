/*
 * Builds a FormField from optional arguments, replacing each one whose mask bit is set with a
 * default before construction.
 */
package com.belsaro.ui.features.forms.model;

import com.belsaro.ui.global.models.Text;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FormFieldFactoryKt {

    // Bits in mask mark the arguments that take their default value.
    public static void createFormField(FormFieldFactoryKt receiver, Text title, String key, String description, List options, String fileUploadDescription, List defaultValue, int minItems, int mask) {
        // Bit 2 is never tested, so key always keeps the passed value; for example mask 40 (8 +
        // 32) empties options and defaultValue and leaves the rest as passed.
        if ((mask & 1) != 0) {
            title = null;
        }
        if ((mask & 4) != 0) {
            description = null;
        }
        if ((mask & 8) != 0) {
            options = CollectionsKt.emptyList();
        }
        if ((mask & 16) != 0) {
            fileUploadDescription = null;
        }
        if ((mask & 32) != 0) {
            defaultValue = CollectionsKt.emptyList();
        }
        if ((mask & 64) != 0) {
            minItems = 0;
        }
        // A FileUploadUiSchema is attached only when fileUploadDescription is non-null, and
        // defaultValue is copied into a new mutable list.
        new FormField("", title, key, null, description, options, fileUploadDescription != null ? new FileUploadUiSchema("", "", "", fileUploadDescription, null, null) : null, CollectionsKt.toMutableList(defaultValue), minItems, null);
    }

}
