/*
 * Calls onRevoke for every emitted item, ignoring the item itself, and returns Unit without
 * suspending, so each emission triggers exactly one revoke callback.
 */
package com.belsaro.ui.components.bottomsheet.revokeaccess;

import kotlin.Unit;

public final class RevokeAccessCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final kotlin.jvm.functions.Function0<Unit> onRevoke;

    public RevokeAccessCollector(kotlin.jvm.functions.Function0<Unit> onRevoke) {
        this.onRevoke = onRevoke;
    }

    @Override
    public Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        this.onRevoke.invoke();
        return Unit.INSTANCE;
    }
}
