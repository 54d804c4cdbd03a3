/*
 * Copies R.integer ids into static fields, one per duration. Each value is an id to pass to
 * Resources.getInteger, not the duration itself.
 */
package com.belsaro;

/**
 * Integer resource ids (R.integer).
 */
public final class AppResourceIds {

  public static final int animationDuration = com.belsaro.R.integer.animationDuration;
  public static final int duration = com.belsaro.R.integer.duration;
  public static final int shortDuration = com.belsaro.R.integer.shortDuration;
  public static final int mediumDuration = com.belsaro.R.integer.mediumDuration;
  public static final int longDuration = com.belsaro.R.integer.longDuration;
}
