package com.belsaro.ui.features.connection.authentication.useraction.selection;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes on whether an option is selected: a null selection emits false, any id emits true.
 */
public final class SelectionCollector implements FlowCollector {
    public final FlowCollector downstream;

    public SelectionCollector(FlowCollector downstream) {
        this.downstream = downstream;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return downstream.emit(value != null, continuation);
    }
}
