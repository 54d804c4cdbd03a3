/*
 * Exposes two R.drawable ids as static int fields.
 */
package com.belsaro;

/**
 * Drawable resource ids (R.drawable).
 */
public final class BelsaroDrawables {

  public static final int mfaIcon = com.belsaro.R.drawable.mfa_icon;
  public static final int selectionIcon = com.belsaro.R.drawable.selection_icon;
}
