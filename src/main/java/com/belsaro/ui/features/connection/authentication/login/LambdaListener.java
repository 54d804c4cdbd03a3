/*
 * Stores a no-argument function as a ComponentMarker in a public final field; the class itself
 * never calls it.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.ui.components.ComponentMarker;

import kotlin.jvm.functions.Function0;

public final class LambdaListener implements ComponentMarker {

    public final Function0 action;

    public LambdaListener(Function0 action) {
        this.action = action;
    }
}
