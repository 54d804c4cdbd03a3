package com.belsaro.ui.components;

import androidx.compose.runtime.internal.a;
import androidx.compose.runtime.internal.c;

/**
 * Cached composable lambdas of the button.
 */
public abstract class ButtonSingletons {
	public static final a leadingContent;
	
	public static final a trailingContent;
    
    static {
		// Both lambdas are wrapped once at class load and reused; the numeric keys and false are
		// passed through unchanged.
		leadingContent = c.c(2012093932, false, LeadingContentLambda.INSTANCE);
		trailingContent = c.c(1768952698, false, TrailingContentLambda.INSTANCE);
	}
}
