/*
 * Mirrors R.string ids as static int fields under these names. Each value is a resource id, and
 * the text comes only from resolving it through a Context.
 */
package com.belsaro;

/**
 * String resource ids (R.string).
 */
public final class AppStrings {

  /**
   * actionStopProgress and stopProgressAction are distinct R.string entries, so swapping the two
   * names selects a different string.
   */
  public static final int actionStopProgress = com.belsaro.R.string.actionStopProgress;
  public static final int interruptionDialogTitle = com.belsaro.R.string.interruptionDialogTitle;
  public static final int interruptionDialogMessage = com.belsaro.R.string.interruptionDialogMessage;
  public static final int stopProgressAction = com.belsaro.R.string.stopProgressAction;
  public static final int interruptionDialogSubtitle = com.belsaro.R.string.interruptionDialogSubtitle;
  public static final int deleteConfirmAction = com.belsaro.R.string.deleteConfirmAction;
  public static final int deleteConfirmTitle = com.belsaro.R.string.deleteConfirmTitle;
  public static final int deleteConfirmMessage = com.belsaro.R.string.deleteConfirmMessage;
  public static final int unsupportedItemText = com.belsaro.R.string.unsupportedItemText;
  public static final int linkItemTitle = com.belsaro.R.string.linkItemTitle;
  public static final int returnToSearchCta = com.belsaro.R.string.returnToSearchCta;
}
