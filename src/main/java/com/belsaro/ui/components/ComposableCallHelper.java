package com.belsaro.ui.components;

/**
 * Invokes a composable content lambda, then passes the given key to the composer.
 */
public abstract class ComposableCallHelper {
	/**
	 * The order matters: the content runs first, and only then is groupKey passed to the composer.
	 */
	public static void invokeContent(int changed, kotlin.jvm.functions.q content, androidx.compose.runtime.i2 scope, androidx.compose.runtime.k composer, int groupKey) {
		content.invoke(scope, composer, changed);
		composer.y(groupKey);
	}
}
