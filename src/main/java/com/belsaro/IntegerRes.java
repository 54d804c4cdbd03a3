package com.belsaro;

/**
 * Integer resource ids (R.integer).
 */
public final class IntegerRes {

  public static final int hintAnimationDuration = com.belsaro.R.integer.hintAnimationDuration;
}
