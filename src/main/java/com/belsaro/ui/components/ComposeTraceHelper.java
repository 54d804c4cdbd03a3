package com.belsaro.ui.components;

/**
 * Makes the composer calls of the inlined composable code, then returns the runtime's trace flag.
 */
public abstract class ComposeTraceHelper {
	public static boolean isTracing(androidx.compose.runtime.k composer) {
		// The composer calls run before the flag is read; the flag read itself does not take the
		// composer.
		composer.P();
		composer.s();
		composer.P();
		composer.P();
		return androidx.compose.runtime.n.I();
	}
}
