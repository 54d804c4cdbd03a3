/*
 * Singleton list entry typed BOTTOM_PROMPT_FOOTER; every instance equals every other, which keeps
 * the fixed hashCode consistent.
 */
package com.belsaro.ui.features.search;

public final class BottomPromptFooter extends SearchListItem {
    public static final BottomPromptFooter INSTANCE = new BottomPromptFooter();

    public BottomPromptFooter() {
        // The 0 is the ignored second argument of SearchListItem.
        super(SearchItemType.BOTTOM_PROMPT_FOOTER, 0);
    }

    @Override
    public final String toString() {
        return "BottomPromptFooter";
    }

    @Override
    public final int hashCode() {
        return 242517551;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BottomPromptFooter)) {
            return false;
        }
        return true;
    }
}
