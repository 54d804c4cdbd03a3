/*
 * Smooth scroller whose calculateTimeForScrolling returns 100 ms for any pixel distance, so short
 * and long scroll segments take equal time.
 */
package com.belsaro.ui.features.search;

import android.content.Context;

public final class SearchItemSizer extends androidx.recyclerview.widget.LinearSmoothScroller {

    public SearchItemSizer(Context context) {
        super(context);
    }

    @Override
    public final int calculateTimeForScrolling(int scrollVerticalFactor) {
        return 100;
    }
}
