/*
 * Collects search query strings from a flow and starts one search per value. For each emitted
 * query it first sets a value in the view model's animatedSearchState to true, then launches a
 * SearchQueryLambda for that query through BaseViewModel.launch. The collector keeps no state of
 * its own beyond the view model it acts on.
 */
package com.belsaro.ui.features.search.grouping;

import com.belsaro.ui.features.common.BaseViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class QueryFlowCollector implements FlowCollector {
    public final GroupingViewModel viewModel;

    public QueryFlowCollector(GroupingViewModel groupingViewModel) {
        this.viewModel = groupingViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast assumes the upstream flow emits String values, and any other type throws
        // ClassCastException.
        String str = (String) obj;
        // This runs before the launch, so the value is already true by the time the launched
        // search starts.
        this.viewModel.animatedSearchState.d.setValue(Boolean.TRUE);
        GroupingViewModel groupingViewModel = this.viewModel;
        BaseViewModel.launch(groupingViewModel, new SearchQueryLambda(groupingViewModel, str, null), 3);
        // emit returns Unit at once and never suspends, so collection moves on without waiting for
        // the launched search to finish.
        return Unit.INSTANCE;
    }
}
