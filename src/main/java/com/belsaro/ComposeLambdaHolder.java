/*
 * Builds one shared ComposableLambda at class initialization, wrapping NavigationContent.INSTANCE
 * under a fixed integer key.
 */
package com.belsaro;

public abstract class ComposeLambdaHolder {

  public static final androidx.compose.runtime.internal.ComposableLambda contentLambda =
      androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1858879835, false, NavigationContent.INSTANCE);
}
