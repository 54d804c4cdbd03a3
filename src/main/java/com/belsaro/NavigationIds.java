package com.belsaro;

/**
 * Navigation destination ids (R.id).
 */
public final class NavigationIds {

  public static final int INTRO_FLOW = com.belsaro.R.id.INTRO_FLOW;
}
