/*
 * Immutable, serializable pair of an int and a float progress value, with equals, hashCode and
 * toString all built from both fields.
 */
package com.belsaro.ui.features.connection.paydistribution.review;

import java.io.Serializable;

public final class PayDistributionEntireAllocProgress implements Serializable {
    public final int contentToNavBar;
    public final float progressValue;

    public PayDistributionEntireAllocProgress(int contentToNavBar, float progressValue) {
        this.contentToNavBar = contentToNavBar;
        this.progressValue = progressValue;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PayDistributionEntireAllocProgress)) {
            return false;
        }
        PayDistributionEntireAllocProgress entireAllocProgress = (PayDistributionEntireAllocProgress) other;
        if (this.contentToNavBar != entireAllocProgress.contentToNavBar) {
            return false;
        }
        // Float.compare is used instead of != so that NaN equals NaN and 0.0f differs from -0.0f,
        // keeping equals consistent with Float.hashCode.
        if (Float.compare(this.progressValue, entireAllocProgress.progressValue) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the 31-multiplier combination. For contentToNavBar 2 and progress 0.5f this gives
        // 2*31 + 1056964608 = 1056964670, since Float.hashCode(0.5f) is its raw bit pattern.
        return (Integer.hashCode(this.contentToNavBar) * 31) + Float.hashCode(this.progressValue);
    }

    public String toString() {
        return "PayDistributionEntireAllocProgress(contentToNavBar=" + this.contentToNavBar + ", progressValue=" + this.progressValue + ')';
    }
}
