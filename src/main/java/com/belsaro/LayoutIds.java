package com.belsaro;

public final class LayoutIds {

  /**
   * A compile-time constant; classes that read it keep their own copy until they are recompiled.
   */
  public static final int layoutId = 2130903040;
}
