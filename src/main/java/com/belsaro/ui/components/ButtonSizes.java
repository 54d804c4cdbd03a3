package com.belsaro.ui.components;

/**
 * Size, colour and timing values of a button.
 */
public interface ButtonSizes {
	public float getVerticalPadding();
	
	public float getHorizontalPadding();
	
	/**
	 * Implementations may return 0 for values they do not use, as the compact sizes do.
	 */
	public long getDuration();
	
	public float getScale();
	
	public long getColor();
	
	public long getDisabledColor();
	
	public float getIconScale();
	
	public float getIconSize();
}
