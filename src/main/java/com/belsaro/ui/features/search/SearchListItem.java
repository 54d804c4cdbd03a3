/*
 * Abstract list entry that stores its SearchItemType; the two-argument constructor ignores its int
 * and delegates.
 */
package com.belsaro.ui.features.search;

public abstract class SearchListItem {

    public final SearchItemType type;

    public SearchListItem(SearchItemType type, int i) {
        this(type);
    }

    public SearchListItem(SearchItemType type) {
        this.type = type;
    }
}
