/*
 * Loads allocation-bar dimensions in pixels and derives an indicator offset from the screen width
 * obtained through SuccessAnimator.
 */
package com.belsaro.ui.features.connection.paydistribution.review;

import android.content.res.Resources;

import com.belsaro.DimenResources;

public final class ReviewLayoutSpacing {

    public final float horizontalMargin;
    public final float barHeight;
    public final float barCornerRadius;
    public final float indicatorOffset;

    public ReviewLayoutSpacing(Resources resources, SuccessAnimator animator) {
        this.horizontalMargin = resources.getDimension(DimenResources.allocHorizontalMargin);
        this.barHeight = resources.getDimension(DimenResources.allocBarHeight);
        this.barCornerRadius = resources.getDimension(DimenResources.allocBarCornerRadius);
        float dimension = resources.getDimension(DimenResources.allocIndicatorWidth);
        // Half the screen width minus the indicator width and the horizontal margin
        this.indicatorOffset = SuccessAnimator.getScreenWidth(animator) / 2 - (dimension + this.horizontalMargin);
    }
}
