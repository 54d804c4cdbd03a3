/*
 * Collects R.dimen ids for text-field hints and paddings, review layout spacing, allocation bar
 * geometry, search, header insets and avatar sizes. Each value is an id to resolve through a
 * Resources dimension lookup.
 */
package com.belsaro;

/**
 * Dimension resource ids (R.dimen).
 */
public final class DimenResources {

  public static final int hintTranslationOffset = com.belsaro.R.dimen.hintTranslationOffset;
  public static final int linkItemLogoSize = com.belsaro.R.dimen.linkItemLogoSize;
  public static final int verticalPadding = com.belsaro.R.dimen.verticalPadding;
  public static final int horizontalPadding = com.belsaro.R.dimen.horizontalPadding;
  /**
   * The error paddings come as one value for the focused state plus a separate top and bottom
   * pair.
   */
  public static final int errorPaddingFocused = com.belsaro.R.dimen.errorPaddingFocused;
  public static final int errorPaddingTop = com.belsaro.R.dimen.errorPaddingTop;
  public static final int errorPaddingBottom = com.belsaro.R.dimen.errorPaddingBottom;
  /**
   * These three alphas are declared as dimen resources rather than floats. A pixel-size lookup
   * would turn a fractional alpha into a whole number.
   */
  public static final int FOCUSED_ALPHA = com.belsaro.R.dimen.FOCUSED_ALPHA;
  public static final int LABEL_UNFOCUSED_ALPHA = com.belsaro.R.dimen.LABEL_UNFOCUSED_ALPHA;
  public static final int UNDERLINE_UNFOCUSED_ALPHA = com.belsaro.R.dimen.UNDERLINE_UNFOCUSED_ALPHA;
  /**
   * The review ids form one set covering paddings, item spacing, corner radius, divider height,
   * icon size and label, value and footer spacing.
   */
  public static final int reviewTopPadding = com.belsaro.R.dimen.reviewTopPadding;
  public static final int reviewBottomPadding = com.belsaro.R.dimen.reviewBottomPadding;
  public static final int reviewItemSpacing = com.belsaro.R.dimen.reviewItemSpacing;
  public static final int reviewCornerRadius = com.belsaro.R.dimen.reviewCornerRadius;
  public static final int reviewDividerHeight = com.belsaro.R.dimen.reviewDividerHeight;
  public static final int reviewIconSize = com.belsaro.R.dimen.reviewIconSize;
  public static final int reviewLabelSpacing = com.belsaro.R.dimen.reviewLabelSpacing;
  public static final int reviewValueSpacing = com.belsaro.R.dimen.reviewValueSpacing;
  public static final int reviewFooterSpacing = com.belsaro.R.dimen.reviewFooterSpacing;
  /**
   * The alloc ids give the allocation bar its horizontal margin, height, corner radius and
   * indicator width.
   */
  public static final int allocHorizontalMargin = com.belsaro.R.dimen.allocHorizontalMargin;
  public static final int allocBarHeight = com.belsaro.R.dimen.allocBarHeight;
  public static final int allocBarCornerRadius = com.belsaro.R.dimen.allocBarCornerRadius;
  public static final int allocIndicatorWidth = com.belsaro.R.dimen.allocIndicatorWidth;
  public static final int searchDimension = com.belsaro.R.dimen.searchDimension;
  public static final int headerBottomMargin = com.belsaro.R.dimen.headerBottomMargin;
  public static final int itemsTopInset = com.belsaro.R.dimen.itemsTopInset;
  public static final int focusedHeaderOffset = com.belsaro.R.dimen.focusedHeaderOffset;
  /**
   * These are the avatar border width and initials text size. The initials typeface is a separate
   * font id, BelsaroCommonIds.avatarInitialsFont.
   */
  public static final int avatarBorderWidth = com.belsaro.R.dimen.avatarBorderWidth;
  public static final int avatarInitialsTextSize = com.belsaro.R.dimen.avatarInitialsTextSize;
}
