/*
 * List entry of type LINK_ITEM identified only by its index; equals, hashCode and toString all
 * derive from that one field.
 */
package com.belsaro.ui.features.search;

public final class LinkItem extends SearchListItem {
    public final int index;

    public LinkItem(int index) {
        super(SearchItemType.LINK_ITEM, 0);
        this.index = index;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LinkItem)) {
            return false;
        }
        return this.index == ((LinkItem) object).index;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the index itself, so LinkItem(4) hashes to 4.
        return Integer.hashCode(this.index);
    }

    @Override
    public final String toString() {
        return "LinkItem(index=" + this.index + ")";
    }

}
