package com.belsaro.ui.components.bottomsheet.revokeaccess;

import kotlin.h0;

public final class RevokeAccessCollector implements kotlinx.coroutines.flow.f {
    public final kotlin.jvm.functions.a onRevoke;

    public RevokeAccessCollector(kotlin.jvm.functions.a onRevoke) {
        this.onRevoke = onRevoke;
    }

    /**
     * The emitted value is ignored; every emission, duplicates included, calls onRevoke once.
     */
    @Override
    public Object emit(Object obj, kotlin.coroutines.d continuation) {
        this.onRevoke.invoke();
        return h0.a;
    }
}
