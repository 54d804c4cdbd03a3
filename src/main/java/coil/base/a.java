/*
 * Holds one int constant, a, which javac inlines into any class that reads it.
 */
package coil.base;

public final class a {

  public static final int a = 2131361995;
}
