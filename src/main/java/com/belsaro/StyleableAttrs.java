/*
 * Follows the same pattern as StyleableAttributes: each int[] goes to obtainStyledAttributes, and
 * the ints after it index only into that array.
 */
package com.belsaro;

/**
 * Styleables of the status card and the text inputs, with the indexes of their attributes (R.styleable).
 */
public final class StyleableAttrs {

  public static final int[] BelsaroStatusCard = R.styleable.BelsaroStatusCard;
  /**
   * state, title and subtitle also exist in StyleableIds with the account card's indexes. The two
   * sets are not interchangeable, so import the right holder.
   */
  public static final int state = R.styleable.BelsaroStatusCard_state;
  public static final int title = R.styleable.BelsaroStatusCard_title;
  public static final int subtitle = R.styleable.BelsaroStatusCard_subtitle;
  public static final int buttonText = R.styleable.BelsaroStatusCard_buttonText;
  public static final int[] floatingHintEditText = R.styleable.floatingHintEditText;
  public static final int floatingHintEditTextHint = R.styleable.floatingHintEditText_hint;
  public static final int floatingHintEditTextPassword = R.styleable.floatingHintEditText_password;
  public static final int[] selectorInput = R.styleable.selectorInput;
  public static final int selectorInputHint = R.styleable.selectorInput_hint;
}
