package com.belsaro;

/**
 * Navigation destination ids (R.id).
 */
public final class NavIds {

  public static final int afterUserVerification = com.belsaro.R.id.afterUserVerification;
}
