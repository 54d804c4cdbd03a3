/*
 * Enumerates five search categories. Each one pairs a lowercase string id with a Resource button
 * label that holds a string id and an empty argument list. getEntries returns the constants in
 * declaration order, from Popular to Payroll.
 */
package com.belsaro.ui.features.search.model;

import com.belsaro.BelsaroStringIds;
import com.belsaro.ui.global.models.Resource;
import com.belsaro.ui.global.models.UiString;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchCategory {

    Popular("popular", new Resource(BelsaroStringIds.categoryPopular, CollectionsKt.emptyList())),

    Employer("employer", new Resource(BelsaroStringIds.categoryEmployer, CollectionsKt.emptyList())),

    Gig("gig", new Resource(BelsaroStringIds.categoryGig, CollectionsKt.emptyList())),

    Benefits("benefits", new Resource(BelsaroStringIds.categoryBenefits, CollectionsKt.emptyList())),

    Payroll("payroll", new Resource(BelsaroStringIds.categoryPayroll, CollectionsKt.emptyList()));

    /**
     * Built once from values(), so every call to getEntries returns this same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The lowercase ids are distinct, so each constant can be matched by its id.
     */
    private final String id;
    private final UiString buttonText;

    SearchCategory(String id, UiString buttonText) {
        this.id = id;
        this.buttonText = buttonText;
    }

    public static EnumEntries<SearchCategory> getEntries() {
        return $ENTRIES;
    }

    public final UiString getButtonText() {
        return this.buttonText;
    }

    public final String getId() {
        return this.id;
    }
}
