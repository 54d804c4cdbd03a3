/*
 * Supplies ButtonSizes values from three integer resources, which are read through the binder when
 * the object is constructed. The color getters and getDuration return those durations, the
 * padding, scale and icon size getters return zero, and the icon scale is fixed at 1.
 */
package com.belsaro.ui.components;

import com.belsaro.AppResourceIds;

public final class ResourceTimings implements ButtonSizes {

    public final long shortDuration;
    public final float iconScale;
    public final long mediumDuration;
    public final long longDuration;

    public ResourceTimings(BelsaroTextField binder) {
        // Each getInteger result is widened from int to long; resources are read only here, so
        // later resource changes are not reflected.
        long shortDuration = binder.getResources().getInteger(AppResourceIds.shortDuration);
        float iconScale = 1.0f;
        long mediumDuration = binder.getResources().getInteger(AppResourceIds.mediumDuration);
        long longDuration = binder.getResources().getInteger(AppResourceIds.longDuration);

        this.shortDuration = shortDuration;
        this.iconScale = iconScale;
        this.mediumDuration = mediumDuration;
        this.longDuration = longDuration;
    }

    @Override
    public long getColor() {
        // Color maps to the medium duration and disabled color to the short one.
        return mediumDuration;
    }

    @Override
    public long getDisabledColor() {
        return shortDuration;
    }


    @Override
    public float getHorizontalPadding() {
        return 0.0f;
    }

    @Override
    public float getVerticalPadding() {
        return 0.0f;
    }

    @Override
    public float getScale() {
        return 0.0f;
    }

    @Override
    public float getIconSize() {
        return 0.0f;
    }

    @Override
    public float getIconScale() {
        return iconScale;
    }

    @Override
    public long getDuration() {
        return longDuration;
    }
}
