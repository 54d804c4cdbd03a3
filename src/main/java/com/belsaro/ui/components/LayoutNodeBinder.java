package com.belsaro.ui.components;

import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Applies the measure policy and the second value through the node factory's setters,
 * then returns the factory's remaining setter.
 */
public abstract class LayoutNodeBinder {
	public static kotlin.jvm.functions.p bindLayoutNode(final androidx.compose.ui.node.g.a nodeFactory, androidx.compose.runtime.k composer, MeasurePolicy policy, androidx.compose.runtime.k localsComposer, final androidx.compose.runtime.v density) {
		// The policy is applied through composer and density through localsComposer, before the
		// remaining setter is returned for the caller.
		androidx.compose.runtime.l3.c(composer, policy, nodeFactory.c());
		androidx.compose.runtime.l3.c(localsComposer, density, nodeFactory.e());
		return nodeFactory.b();
	}
}
