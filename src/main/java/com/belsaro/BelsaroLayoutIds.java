package com.belsaro;

/**
 * Reads LayoutIds under the name the DI code uses (a string-array id).
 */
public final class BelsaroLayoutIds {

  public static final int layoutId = LayoutIds.layoutId;
}
