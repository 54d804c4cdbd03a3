/*
 * Sizes grid cells for the suggestions list by asking the layout manager's adapter for each
 * position's view type.
 */
package com.belsaro.ui.features.search;

import androidx.recyclerview.widget.GridLayoutManager;

public final class BottomFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final SuggestionsGridLayoutManager layoutManager;
    public final int footerSpan;

    public BottomFooterSpanSizeLookup(SuggestionsGridLayoutManager layoutManager, int footerSpan) {
        this.layoutManager = layoutManager;
        this.footerSpan = footerSpan;
    }

    // The bottom prompt footer takes footerSpan columns, every other item one.
    @Override
    public final int getSpanSize(int position) {
        // With footerSpan 3, a position whose view type is 1 (BOTTOM_PROMPT_FOOTER) fills 3
        // columns while a LINK_ITEM (id 0) gets 1; GridLayoutManager rejects a span size above its
        // span count.
        if (this.layoutManager.adapter.getItemViewType(position) == SearchItemType.BOTTOM_PROMPT_FOOTER.getId()) {
            return this.footerSpan;
        }
        return 1;
    }
}
