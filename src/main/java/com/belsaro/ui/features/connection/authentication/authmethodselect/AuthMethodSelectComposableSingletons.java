/*
 * Holds one ComposableLambda wrapping AuthMethodSelectComposables.INSTANCE, created untracked at
 * class initialization so every reader shares that instance.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AuthMethodSelectComposableSingletons {

    public static final ComposableLambda ComposableContent = ComposableLambdaKt.composableLambdaInstance(-1199388726, false, AuthMethodSelectComposables.INSTANCE);
}
