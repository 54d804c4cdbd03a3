/*
 * Full set of button size values, read once from a BelsaroTextField's resources. The paddings are
 * dimension lookups, duration is an integer resource widened to long, and color comes from
 * getHintAnimationDuration. Scale and icon scale are fixed at 1, and icon size reuses the
 * horizontalPadding dimension. Only getDisabledColor returns a constant zero.
 */
package com.belsaro.ui.components;

import com.belsaro.AppResourceIds;
import com.belsaro.DimenResources;

public final class RegularButtonSizes implements ButtonSizes {
	public final float verticalPadding;
	
	public final float horizontalPadding;
	
	public final float scale;
	
	public final long duration;
	
	public final long color;
	
	public final float iconSize;
	
	public final float iconScale;
	
	public float getVerticalPadding() {
		return this.verticalPadding;
	}
	
	public float getHorizontalPadding() {
		return this.horizontalPadding;
	}
	
	public float getScale() {
		return this.scale;
	}
	
	public long getDuration() {
		return this.duration;
	}
	
	public long getColor() {
		return this.color;
	}
	
	public long getDisabledColor() {
		return (long)0;
	}
	
	public RegularButtonSizes(BelsaroTextField context) {
		super();
		this.verticalPadding = context.getResources().getDimension(DimenResources.verticalPadding);
		this.horizontalPadding = context.getResources().getDimension(DimenResources.horizontalPadding);
		this.scale = 1.0F;
		// getInteger returns an int, and the widening cast keeps its value, so 300 becomes 300L.
		this.duration = (long)context.getResources().getInteger(AppResourceIds.duration);
		this.color = context.getHintAnimationDuration();
		this.iconSize = context.getResources().getDimension(DimenResources.horizontalPadding);
		this.iconScale = 1.0F;
	}
	
	public float getIconScale() {
		return this.iconScale;
	}
	
	public float getIconSize() {
		return this.iconSize;
	}
}
