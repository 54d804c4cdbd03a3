/*
 * Holds a single int constant that javac inlines into every class referencing it.
 */
package com.belsaro;

public final class StyleIds {

  public static final int styleId = 2131820544;
}
