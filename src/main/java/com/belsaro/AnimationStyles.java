package com.belsaro;

/**
 * Style resource ids (R.style).
 */
public final class AnimationStyles {

  public static final int bottomSheetWindowAnimation = com.belsaro.R.style.bottomSheetWindowAnimation;
}
