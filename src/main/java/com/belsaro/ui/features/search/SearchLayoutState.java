/*
 * Holds measured heights and scroll thresholds for the search and suggestions layout, with value
 * equality over six of its fields. lastScrollOffset is left out of equals, hashCode and toString,
 * so two states differing only in it compare equal. initialScrollTopOffset is mutable yet part of
 * equals and hashCode, so changing it changes both results.
 */
package com.belsaro.ui.features.search;

import com.belsaro.analytics.events.HashCombiner;

public final class SearchLayoutState {
    /**
     * A shared instance with every measurement zero and isPrecalculated false.
     */
    public static final SearchLayoutState EMPTY = new SearchLayoutState(0, 0, 0, 0, false, 0);
    public int lastScrollOffset;
    public final int headerHeightWithMargin;
    public final int thresholdToHideConnectedAccounts;
    public final int thresholdToPinHeader;
    public final int containerHeight;
    public final boolean isPrecalculated;
    public int initialScrollTopOffset;

    public SearchLayoutState(int headerHeightWithMargin, int thresholdToHideConnectedAccounts, int thresholdToPinHeader, int containerHeight, boolean isPrecalculated, int initialScrollTopOffset) {
        this.headerHeightWithMargin = headerHeightWithMargin;
        this.thresholdToHideConnectedAccounts = thresholdToHideConnectedAccounts;
        this.thresholdToPinHeader = thresholdToPinHeader;
        this.containerHeight = containerHeight;
        this.isPrecalculated = isPrecalculated;
        this.initialScrollTopOffset = initialScrollTopOffset;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SearchLayoutState)) {
            return false;
        }
        SearchLayoutState other = (SearchLayoutState) object;
        // Fields are compared in declaration order and the first mismatch returns false.
        if (headerHeightWithMargin != other.headerHeightWithMargin) {
            return false;
        }
        if (thresholdToHideConnectedAccounts != other.thresholdToHideConnectedAccounts) {
            return false;
        }
        if (thresholdToPinHeader != other.thresholdToPinHeader) {
            return false;
        }
        if (containerHeight != other.containerHeight) {
            return false;
        }
        if (isPrecalculated != other.isPrecalculated) {
            return false;
        }
        return initialScrollTopOffset == other.initialScrollTopOffset;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field and multiplies by 31, wrapping on overflow; with
        // headerHeightWithMargin 10 and the next three fields 0, hash1 is 310, hash2 9610, hash3
        // 297910 and hash4 9235210.
        int hash1 = Integer.hashCode(this.headerHeightWithMargin) * 31;
        int hash2 = (Integer.hashCode(thresholdToHideConnectedAccounts) + hash1) * 31;
        int hash3 = (Integer.hashCode(thresholdToPinHeader) + hash2) * 31;
        int hash4 = (Integer.hashCode(containerHeight) + hash3) * 31;
        // The boolean is folded in through HashCombiner.combine, and initialScrollTopOffset is
        // added last without a further multiply.
        int combined = HashCombiner.combine(isPrecalculated, hash4, 31);
        return Integer.hashCode(initialScrollTopOffset) + combined;
    }

    @Override
    public final String toString() {
        return "SearchAndSuggestionsLayoutState(headerHeightWithMargin=" + headerHeightWithMargin + ", thresholdToHideConnectedAccounts=" + thresholdToHideConnectedAccounts
                + ", thresholdToPinHeader=" + thresholdToPinHeader + ", containerHeight=" + containerHeight + ", isPrecalculated=" + isPrecalculated
                + ", initialScrollTopOffset=" + initialScrollTopOffset + ")";
    }

}
