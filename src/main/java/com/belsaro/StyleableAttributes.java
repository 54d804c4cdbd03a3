/*
 * Re-exports the attribute arrays of the custom views and the indexes into them. A view passes an
 * int[] to obtainStyledAttributes and reads each attribute from the returned TypedArray at the
 * matching index. The TypedArray must be recycled after reading.
 */
package com.belsaro;

/**
 * Styleables of the custom views and the indexes of their attributes (R.styleable).
 */
public final class StyleableAttributes {

  /**
   * Each index is valid only against its own view's array: BelsaroButton_text indexes
   * BelsaroButton. Using it on another array reads a different attribute or goes out of range.
   */
  public static final int[] BelsaroButton = R.styleable.BelsaroButton;
  public static final int BelsaroButton_text = R.styleable.BelsaroButton_text;
  public static final int BelsaroButton_rounded = R.styleable.BelsaroButton_rounded;
  public static final int BelsaroButton_attribute = R.styleable.BelsaroButton_attribute;
  public static final int BelsaroButton_icon = R.styleable.BelsaroButton_icon;
  public static final int BelsaroButton_type = R.styleable.BelsaroButton_type;
  public static final int BelsaroButton_size = R.styleable.BelsaroButton_size;
  public static final int[] BelsaroConnectionsBadge = R.styleable.BelsaroConnectionsBadge;
  public static final int BelsaroConnectionsBadge_state = R.styleable.BelsaroConnectionsBadge_state;
  public static final int[] BelsaroHeaderView = R.styleable.BelsaroHeaderView;
  public static final int BelsaroHeaderView_title = R.styleable.BelsaroHeaderView_title;
  public static final int BelsaroHeaderView_subtitle = R.styleable.BelsaroHeaderView_subtitle;
  public static final int BelsaroHeaderView_subtitleSmaller = R.styleable.BelsaroHeaderView_subtitleSmaller;
  public static final int[] BelsaroLinkItemLogo = R.styleable.BelsaroLinkItemLogo;
  public static final int BelsaroLinkItemLogo_logoSize = R.styleable.BelsaroLinkItemLogo_logoSize;
  public static final int[] BelsaroNavigationBar = R.styleable.BelsaroNavigationBar;
  public static final int BelsaroNavigationBar_title = R.styleable.BelsaroNavigationBar_title;
  public static final int[] BelsaroNavigationButton = R.styleable.BelsaroNavigationButton;
  public static final int BelsaroNavigationButton_kind = R.styleable.BelsaroNavigationButton_kind;
  public static final int[] PhoneInputView = R.styleable.PhoneInputView;
  public static final int PhoneInputView_hint = R.styleable.PhoneInputView_hint;
  public static final int[] ToggleLayout = R.styleable.ToggleLayout;
  /**
   * Some Java names drop the view prefix: ToggleLayoutText, hintAttr, textFieldHintAttr and
   * passwordToggleAttr. When searching, map them back to ToggleLayout_text, belsaroHintView_hint
   * and belsaroTextField_hint or _passwordToggle.
   */
  public static final int ToggleLayoutText = R.styleable.ToggleLayout_text;
  public static final int[] UnderlinedButton = R.styleable.UnderlinedButton;
  public static final int UnderlinedButton_text = R.styleable.UnderlinedButton_text;
  public static final int UnderlinedButton_misty = R.styleable.UnderlinedButton_misty;
  /**
   * The styleables belsaroHintView and belsaroTextField keep the lower-case first letter of their
   * declared names.
   */
  public static final int[] belsaroHintView = R.styleable.belsaroHintView;
  public static final int hintAttr = R.styleable.belsaroHintView_hint;
  /**
   * Both hint and passwordToggle are read from the belsaroTextField array. StyleableAttrs holds
   * the floatingHintEditText and selectorInput arrays, each with its own hint index.
   */
  public static final int[] belsaroTextField = R.styleable.belsaroTextField;
  public static final int textFieldHintAttr = R.styleable.belsaroTextField_hint;
  public static final int passwordToggleAttr = R.styleable.belsaroTextField_passwordToggle;
}
