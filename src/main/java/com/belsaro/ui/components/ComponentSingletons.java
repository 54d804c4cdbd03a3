/*
 * Two shared composable lambdas, created once when the class loads, each by c.c with its own fixed
 * int key and a lambda singleton.
 */
package com.belsaro.ui.components;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

/**
 * Cached composable lambdas of the components.
 */
public abstract class ComponentSingletons {
	public static final a defaultContent;
	
	public static final a alternateContent;
	
	static {
		defaultContent = c.c(591770646, false, EmptyScreenLambda.INSTANCE);
		alternateContent = c.c(1803913416, false, ScreenComposableSingleton.instance);
	}
}
