/*
 * Pairs a tint id with a text colour id for each of three looks: action, reconnect and normal. A
 * caller choosing a look should take both fields with the same prefix.
 */
package com.belsaro;

/**
 * Colour resource ids (R.color).
 */
public final class ColorIds {

  public static final int actionTint = com.belsaro.R.color.actionTint;
  public static final int reconnectTint = com.belsaro.R.color.reconnectTint;
  public static final int normalTint = com.belsaro.R.color.normalTint;
  public static final int actionText = com.belsaro.R.color.actionText;
  public static final int reconnectText = com.belsaro.R.color.reconnectText;
  public static final int normalText = com.belsaro.R.color.normalText;
}
