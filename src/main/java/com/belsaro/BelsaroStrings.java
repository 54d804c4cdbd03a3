/*
 * Exposes two R.string ids, the continue and revoke labels, as static fields.
 */
package com.belsaro;

/**
 * String resource ids (R.string).
 */
public final class BelsaroStrings {

  public static final int continueLabel = com.belsaro.R.string.continueLabel;
  public static final int revokeButtonLabel = com.belsaro.R.string.revokeButtonLabel;
}
