package com.belsaro.ui.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Cached composable lambdas of the navigation bar (its empty leading and trailing content).
 */
public abstract class ButtonSingletons {
	public static final ComposableLambda leadingContent;
	
	public static final ComposableLambda trailingContent;
    
    static {
		// Both lambdas are wrapped once at class load and reused; the numeric keys and false are
		// passed through unchanged.
		leadingContent = ComposableLambdaKt.composableLambdaInstance(2012093932, false, NavigationBarPlaceholderLambda.INSTANCE);
		trailingContent = ComposableLambdaKt.composableLambdaInstance(1768952698, false, NavigationBarSingletonLambda.INSTANCE);
	}
}
