/*
 * Adapts a string flow into a Boolean flow: each collect call wraps the caller's collector,
 * together with the view model, in a new InputEnabledCollector and collects the upstream into it.
 */
package com.belsaro.ui.features.connection.authentication.useraction.mfa;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Wraps each collection of the upstream so that values reach the caller through an
 * InputEnabledCollector bound to the owner.
 */
public final class MfaFilteredFlow implements Flow<Boolean> {
    public final Flow<String> upstream;
    public final MfaViewModel owner;

    public MfaFilteredFlow(Flow<String> upstream, MfaViewModel owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    @Override
    public Object collect(FlowCollector<? super Boolean> collector, Continuation<? super Unit> continuation) {
        // The downstream collector is cast unchecked to a Boolean collector, and each collect call
        // builds its own wrapper.
        FlowCollector<String> inputLocked = new InputEnabledCollector((FlowCollector<Boolean>) collector, owner);
        Object collected = upstream.collect(inputLocked, continuation);
        // COROUTINE_SUSPENDED is passed back so the caller suspends; any other completion is
        // reported as Unit.
        return collected == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collected : Unit.INSTANCE;
    }
}
