/*
 * Adapts a no-argument callback to a FlowCollector: each emitted value is ignored, the action runs
 * once per emission, and emit returns Unit without suspending.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;

public final class CallbackCollector implements FlowCollector {

    public final Function0 action;

    public CallbackCollector(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object emit(Object value, Continuation $completion) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
