/*
 * Gathers R.drawable ids for card and input backgrounds, password reveal states, status screens, a
 * loading animation and provider logos as static int fields.
 */
package com.belsaro;

/**
 * Drawable resource ids (R.drawable).
 */
public final class DrawableIds {

  public static final int cardBackground = com.belsaro.R.drawable.card_background;
  /**
   * These two ids form a password toggle pair. DrawableResources has its own hide/show pair, and
   * BelsaroDrawableIds has a third password icon, each a different resource.
   */
  public static final int passwordRevealedIcon = com.belsaro.R.drawable.password_revealed_icon;
  public static final int passwordHiddenIcon = com.belsaro.R.drawable.password_hidden_icon;
  public static final int inputErrorBackground = com.belsaro.R.drawable.input_error_background;
  public static final int floatingHintEditTextBackground = com.belsaro.R.drawable.floating_hint_edit_text_background;
  public static final int selectorInputBackground = com.belsaro.R.drawable.selector_input_background;
  /**
   * Backgrounds and icons line up by status: success, insufficient and timeout each have both,
   * while analysis has only a background.
   */
  public static final int analysisBackground = com.belsaro.R.drawable.analysis_background;
  public static final int successBackground = com.belsaro.R.drawable.success_background;
  public static final int insufficientBackground = com.belsaro.R.drawable.insufficient_background;
  public static final int timeoutBackground = com.belsaro.R.drawable.timeout_background;
  public static final int successIcon = com.belsaro.R.drawable.success_icon;
  public static final int insufficientIcon = com.belsaro.R.drawable.insufficient_icon;
  public static final int timeoutIcon = com.belsaro.R.drawable.timeout_icon;
  public static final int threeDotLoading = com.belsaro.R.drawable.three_dot_loading;
  public static final int defaultLogo = com.belsaro.R.drawable.default_logo;
  public static final int iconNotSupported = com.belsaro.R.drawable.icon_not_supported;
  /**
   * These two names keep the snake case of their resources instead of the camel case used by the
   * other fields.
   */
  public static final int provider_selected_logo = com.belsaro.R.drawable.provider_selected_logo;
  public static final int provider_default_logo = com.belsaro.R.drawable.provider_default_logo;
}
