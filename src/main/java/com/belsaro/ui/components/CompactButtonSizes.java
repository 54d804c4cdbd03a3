/*
 * Button size values read from the given BelsaroTextField. Both paddings come from dimension
 * entries in its resources, scale is fixed at 1, and color is copied from
 * getHintAnimationDuration. The icon scale, icon size, duration and disabled colour getters all
 * return zero, so this variant supplies no icon sizing and no animation time.
 */
package com.belsaro.ui.components;

import com.belsaro.DimenResources;

public final class CompactButtonSizes implements ButtonSizes {
	public final float verticalPadding;
	
	public final float horizontalPadding;
	
	public final float scale;
	
	public final long color;
    
    @Override
	public float getVerticalPadding() {
    	return this.verticalPadding;
	}
    
    @Override
	public float getHorizontalPadding() {
		return this.horizontalPadding;
	}
    
    @Override
	public float getScale() {
		return this.scale;
	}
    
    @Override
	public long getColor() {
		return this.color;
	}
    
    @Override
	public float getIconScale() {
		return 0.0F;
	}
    
    @Override
	public float getIconSize() {
		return 0.0F;
	}
	
	@Override
	public long getDuration() {
		return 0L;
	}

    @Override
    public long getDisabledColor() {
        return 0;
    }

    /**
     * Resources are read once during construction. The fields are final, so later resource changes
     * are not picked up.
     */
    public CompactButtonSizes(BelsaroTextField context) {
		super();
		this.verticalPadding = context.getResources().getDimension(DimenResources.verticalPadding);
		this.horizontalPadding = context.getResources().getDimension(DimenResources.horizontalPadding);
		this.scale = 1.0F;
		this.color = context.getHintAnimationDuration();
	}
}
