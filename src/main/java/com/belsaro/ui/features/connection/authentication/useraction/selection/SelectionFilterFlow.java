/*
 * Turns a state flow into a Boolean flow: each collect call wraps the caller's collector in a new
 * SelectionCollector, collects the upstream into it, and returns COROUTINE_SUSPENDED unchanged or
 * Unit otherwise.
 */
package com.belsaro.ui.features.connection.authentication.useraction.selection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class SelectionFilterFlow implements Flow<Boolean> {
    public final Flow upstream;

    public SelectionFilterFlow(StateFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        // A fresh wrapper per call keeps separate collections apart.
        FlowCollector filter = new SelectionCollector(collector);
        Object collected = upstream.collect(filter, continuation);
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collected : Unit.INSTANCE;
    }
}
