/*
 * Holds the same three R.color ids that AppColors exposes under identical names, here as Java
 * static fields.
 */
package com.belsaro;

/**
 * Colour resource ids (R.color).
 */
public final class ColorRes {

  public static final int errorColor = com.belsaro.R.color.errorColor;
  public static final int hintColor = com.belsaro.R.color.hintColor;
  public static final int valueColor = com.belsaro.R.color.valueColor;
}
