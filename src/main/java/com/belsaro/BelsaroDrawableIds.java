package com.belsaro;

/**
 * Drawable resource ids (R.drawable).
 */
public final class BelsaroDrawableIds {

  public static final int passwordIcon = com.belsaro.R.drawable.password_icon;
}
