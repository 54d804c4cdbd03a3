package com.belsaro;

/**
 * Styleable of the account card and the indexes of its attributes (R.styleable).
 */
public final class StyleableIds {

  public static final int[] BelsaroAccountCard = R.styleable.BelsaroAccountCard;
  public static final int state = R.styleable.BelsaroAccountCard_state;
  public static final int title = R.styleable.BelsaroAccountCard_title;
  public static final int subtitle = R.styleable.BelsaroAccountCard_subtitle;
  public static final int showLoading = R.styleable.BelsaroAccountCard_showLoading;
}
