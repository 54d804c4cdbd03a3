/*
 * Adapts a no-argument callback into a FlowCollector of Unit, so collecting a flow fires it while
 * ignoring the emitted values.
 */
package com.belsaro.ui.features.forms;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

/* Runs the callback for every emitted value. */
public final class FlowCollectorCallback implements FlowCollector<Unit> {

    public final Function0 onEmit;

    public FlowCollectorCallback(Function0 onEmit) {
        this.onEmit = onEmit;
    }

    @Override
    public Object emit(Unit value, Continuation<? super Unit> completion) {
        // Runs synchronously without suspending; anything it throws propagates out of emit and
        // into the collecting coroutine.
        this.onEmit.invoke();
        return Unit.INSTANCE;
    }
}
