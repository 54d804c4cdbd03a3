/*
 * Three int constants whose values run consecutively, each exactly one above the last.
 */
package com.belsaro;

public final class CommonIds {

  public static final int firstId = 2131296256;

  public static final int secondId = 2131296257;

  public static final int thirdId = 2131296258;
}
