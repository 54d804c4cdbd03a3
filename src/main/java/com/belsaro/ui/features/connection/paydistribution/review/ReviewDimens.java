/*
 * Reads nine review-screen dimensions from Android resources once, at construction, into final
 * float fields, so layout code reads plain fields instead of repeating lookups.
 * Resources.getDimension returns each value already scaled to pixels for the display, possibly
 * fractional. It throws Resources.NotFoundException for an id with no resource.
 */
package com.belsaro.ui.features.connection.paydistribution.review;

import android.content.res.Resources;

import com.belsaro.DimenResources;

public final class ReviewDimens {

    public final float topPadding;
    public final float bottomPadding;
    public final float itemSpacing;
    public final float cornerRadius;
    public final float dividerHeight;
    public final float iconSize;
    public final float labelSpacing;
    public final float valueSpacing;
    public final float footerSpacing;

    /**
     * Values reflect the configuration of the given Resources at this moment and are never
     * refreshed, so a configuration change needs a new instance.
     */
    public ReviewDimens(Resources resources) {
        this.topPadding = resources.getDimension(DimenResources.reviewTopPadding);
        this.bottomPadding = resources.getDimension(DimenResources.reviewBottomPadding);
        this.itemSpacing = resources.getDimension(DimenResources.reviewItemSpacing);
        this.cornerRadius = resources.getDimension(DimenResources.reviewCornerRadius);
        this.dividerHeight = resources.getDimension(DimenResources.reviewDividerHeight);
        this.iconSize = resources.getDimension(DimenResources.reviewIconSize);
        this.labelSpacing = resources.getDimension(DimenResources.reviewLabelSpacing);
        this.valueSpacing = resources.getDimension(DimenResources.reviewValueSpacing);
        this.footerSpacing = resources.getDimension(DimenResources.reviewFooterSpacing);
    }
}
