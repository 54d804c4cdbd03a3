/*
 * Returns (value.hashCode() + seed) * multiplier in wrapping int math; for example ("a", 3, 31)
 * gives (97 + 3) * 31 = 3100.
 */
package com.belsaro;

public abstract class HashUtil {

  public static int hashCombine(String value, int seed, int multiplier) {
    return (value.hashCode() + seed) * multiplier;
  }
}
