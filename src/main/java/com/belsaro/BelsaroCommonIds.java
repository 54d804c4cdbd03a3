package com.belsaro;

/**
 * Font resource ids (R.font); the three faces keep the values held in CommonIds.
 */
public final class BelsaroCommonIds {

  public static final int firstId = CommonIds.firstId;
  public static final int thirdId = CommonIds.thirdId;
  public static final int secondId = CommonIds.secondId;
  public static final int avatarInitialsFont = com.belsaro.R.font.avatar_initials_font;
}
