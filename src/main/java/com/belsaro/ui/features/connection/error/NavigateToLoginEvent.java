/*
 * Stateless error event with a shared INSTANCE; equality goes by type alone, and a constant hash
 * code keeps hashCode consistent with it.
 */
package com.belsaro.ui.features.connection.error;

public final class NavigateToLoginEvent extends ErrorEventBase {
  public static final NavigateToLoginEvent INSTANCE = new NavigateToLoginEvent();

  /**
   * The 0 goes to the base's marker constructor, which ignores it.
   */
  public NavigateToLoginEvent() {
    super(0);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NavigateToLoginEvent)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return -1959035976;
  }

  @Override
  public String toString() {
    return "NavigateToLogin";
  }
}
