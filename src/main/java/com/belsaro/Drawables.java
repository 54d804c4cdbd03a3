/*
 * Holds five R.drawable ids: a trailing row icon, amount and percent allocation icons, a card
 * remove icon and a default logo. DrawableIds.defaultLogo is a different resource.
 */
package com.belsaro;

/**
 * Drawable resource ids (R.drawable).
 */
public final class Drawables {

  public static final int rowTrailingIcon = com.belsaro.R.drawable.row_trailing_icon;
  public static final int allocationAmountIcon = com.belsaro.R.drawable.allocation_amount_icon;
  public static final int allocationPercentIcon = com.belsaro.R.drawable.allocation_percent_icon;
  public static final int cardRemoveIcon = com.belsaro.R.drawable.card_remove_icon;
  public static final int defaultDdsLogo = com.belsaro.R.drawable.default_dds_logo;
}
