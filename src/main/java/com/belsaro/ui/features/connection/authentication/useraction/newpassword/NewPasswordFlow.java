/*
 * Turns a state flow into a Boolean flow by collecting the upstream through a new
 * LengthValidatingCollector built around the caller's collector on every collect call.
 */
package com.belsaro.ui.features.connection.authentication.useraction.newpassword;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Wraps each collection of the upstream so that values reach the caller through a
 * LengthValidatingCollector.
 */
public final class NewPasswordFlow implements Flow<Boolean> {
    public final Flow upstream;

    /**
     * Takes a StateFlow but keeps it as a plain Flow, since only collect is called on it.
     */
    public NewPasswordFlow(StateFlow upstream) {
        this.upstream = upstream;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        FlowCollector validating = new LengthValidatingCollector(collector);
        Object collected = upstream.collect(validating, continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; a collection that
        // finishes yields Unit.
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collected : Unit.INSTANCE;
    }
}
