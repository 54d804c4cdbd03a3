/*
 * Holds R.string ids for the login connect label, the allocation type sheet, bank item and card
 * removal actions, and the pay distribution section headers.
 */
package com.belsaro;

/**
 * String resource ids (R.string).
 */
public final class Strings {

  public static final int loginConnect = com.belsaro.R.string.loginConnect;
  public static final int allocationTypeDisabledMessage = com.belsaro.R.string.allocationTypeDisabledMessage;
  public static final int allocationTypeSheetTitle = com.belsaro.R.string.allocationTypeSheetTitle;
  /**
   * The amount and percent labels match Drawables.allocationAmountIcon and allocationPercentIcon
   * by name.
   */
  public static final int allocationTypeAmount = com.belsaro.R.string.allocationTypeAmount;
  public static final int allocationTypePercent = com.belsaro.R.string.allocationTypePercent;
  public static final int bankItemRemoveAllAction = com.belsaro.R.string.bankItemRemoveAllAction;
  public static final int bankItemSecondaryAction = com.belsaro.R.string.bankItemSecondaryAction;
  public static final int cardRemoveDescription = com.belsaro.R.string.cardRemoveDescription;
  public static final int cardRemoveAction = com.belsaro.R.string.cardRemoveAction;
  /**
   * The cards and accounts headers are two separate strings, one per section.
   */
  public static final int payDistributionCardsHeader = com.belsaro.R.string.payDistributionCardsHeader;
  public static final int payDistributionAccountsHeader = com.belsaro.R.string.payDistributionAccountsHeader;
}
