package com.belsaro.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.b;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Builds the column measure policy, then passes the given key to the composer.
 */
public abstract class ColumnLayout {
	public static MeasurePolicy columnMeasurePolicy(final b.a horizontalAlignment, final Arrangement.Vertical verticalArrangement, androidx.compose.runtime.k composer, int changed, int groupKey) {
		// The policy is built first; the key goes to the composer only afterwards, and then the
		// policy is returned.
		MeasurePolicy policy = androidx.compose.foundation.layout.j.a(verticalArrangement, horizontalAlignment.h(), composer, changed);
		composer.y(groupKey);
		return policy;
	}
}
