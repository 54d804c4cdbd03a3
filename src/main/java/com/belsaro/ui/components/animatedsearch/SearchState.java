package com.belsaro.ui.components.animatedsearch;

import com.belsaro.analytics.LinkEventTracker;

import kotlinx.coroutines.flow.k0;
import kotlinx.coroutines.flow.u;

public final class SearchState {
    public final LinkEventTracker analytics;
    public final u<Boolean> expanded;
    public final u<String> query;
    public final u<String> mutableQuery;
    public final u<Boolean> mutableExpanded;

    /**
     * query and mutableQuery are the same object, as are expanded and mutableExpanded, so a value
     * set through one is seen through the other. They start at "" and FALSE.
     */
    public SearchState(LinkEventTracker analytics) {
        this.analytics = analytics;
        u<String> mutableQuery = k0.a("");
        this.mutableQuery = mutableQuery;
        this.query = mutableQuery;

        u<Boolean> mutableExpanded = k0.a(Boolean.FALSE);
        this.mutableExpanded = mutableExpanded;
        this.expanded = mutableExpanded;
    }
}
