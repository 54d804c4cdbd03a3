/*
 * Collector that ignores each emitted value and runs the stored action once per emission, never
 * suspending.
 */
package com.belsaro.ui.features.connection.connected;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

public final class InvokeCollector implements FlowCollector {
    public final Function0<Unit> action;

    public InvokeCollector(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        // Runs in the emitter's coroutine, so an exception from the action ends the collection.
        action.invoke();
        return Unit.INSTANCE;
    }
}
