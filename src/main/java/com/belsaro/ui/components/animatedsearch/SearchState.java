/*
 * Keeps search UI state in flows. The query text starts empty, the expanded flag starts false, and
 * the state flow starts at Results until exitTo replaces it. Each read-only name points at the
 * same flow object as its mutable twin, so a write through either is seen through both.
 */
package com.belsaro.ui.components.animatedsearch;

import com.belsaro.analytics.LinkEventTracker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SearchState {
    public final LinkEventTracker analytics;
    public final MutableStateFlow<Boolean> expanded;
    public final MutableStateFlow<String> query;
    public final MutableStateFlow<String> mutableQuery;
    public final MutableStateFlow<Boolean> mutableExpanded;

    public SearchState(LinkEventTracker analytics) {
        this.analytics = analytics;
        MutableStateFlow<String> mutableQuery = StateFlowKt.MutableStateFlow("");
        this.mutableQuery = mutableQuery;
        this.query = mutableQuery;

        MutableStateFlow<Boolean> mutableExpanded = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableExpanded = mutableExpanded;
        this.expanded = mutableExpanded;
    }

    /**
     * Where a search ended: nothing found, or a list of results.
     */
    public enum State { Empty, Results }

    /**
     * Initialized before the constructor body runs and independent of it.
     */
    public final MutableStateFlow<State> state = StateFlowKt.MutableStateFlow(State.Results);

    public void exitTo(State state) {
        this.state.setValue(state);
    }

    /**
     * The current query text.
     */
    public String getText() {
        // Reads the current value directly, without collecting the flow.
        return query.getValue();
    }
}
