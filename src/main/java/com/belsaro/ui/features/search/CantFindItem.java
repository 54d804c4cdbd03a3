/*
 * Stateless search result with a shared INSTANCE; equals holds for any two CantFindItem objects,
 * so a fixed hashCode is consistent.
 */
package com.belsaro.ui.features.search;

public final class CantFindItem extends SearchResult {
    public static final CantFindItem INSTANCE = new CantFindItem();

    public CantFindItem() {
        // The 0 is ignored by SearchResult.
        super(0);
    }

    @Override
    public final String toString() {
        return "CantFindItem";
    }

    @Override
    public final int hashCode() {
        return 740041332;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CantFindItem)) {
            return false;
        }
        return true;
    }
}
