/*
 * Builds a measure policy by passing arrangement.e(), the alignment, the composer and the changed
 * mask to j.a.
 */
package com.belsaro.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.b;
import androidx.compose.ui.layout.MeasurePolicy;

public abstract class RowMeasurePolicies {
    public static MeasurePolicy rowMeasurePolicy(Arrangement arrangement, b.b_2 alignment, androidx.compose.runtime.k composer, int changed, int groupArgument) {
        MeasurePolicy measurePolicy;
        measurePolicy = androidx.compose.foundation.layout.j.a(arrangement.e(), alignment, composer, changed);
        // y is called with groupArgument after the policy is built and before it is returned.
        composer.y(groupArgument);
        return measurePolicy;
    }
}
