/*
 * Six form kinds, each carrying an id string that getId returns. getEntries returns a list built
 * once from values() when the class loads. Ordinals follow declaration order, with
 * PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM at 0.
 */
package com.belsaro.ui.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum FormType {
    PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM("payroll_provider_selection_with_income_source_form"),
    DOC_UPLOAD_FORM("doc_upload_form"),
    CALLBACK("callback"),
    INCOME_SOURCE_FORM("income_source_form"),
    PAYROLL_PROVIDER_SELECTION_WITH_CALLBACK("payroll_provider_selection_with_callback"),
    PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM("payroll_provider_selection_with_doc_upload_form");

    @NotNull
    private static final EnumEntries<FormType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final FormTypeCompanion Companion = new FormTypeCompanion();
    /**
     * Each id is the constant name in lowercase, e.g. DOC_UPLOAD_FORM has "doc_upload_form".
     * FormTypeMapping assigns case numbers in a different order from these ordinals.
     */
    private final String id;

    FormType(String id) {
        this.id = id;
    }

    @NotNull
    public static EnumEntries<FormType> getEntries() {
        return $ENTRIES;
    }

    public final String getId() {
        return this.id;
    }
}
