package com.belsaro;

/**
 * Dimension resource ids (R.dimen).
 */
public final class DimenRes {

  public static final int floatingLabelTranslationY = com.belsaro.R.dimen.floatingLabelTranslationY;
}
