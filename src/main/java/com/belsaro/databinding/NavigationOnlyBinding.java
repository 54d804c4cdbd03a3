/*
 * Pairs a ConstraintLayout root with its one navigation bar; the constructor stores both without
 * checks, and getRoot returns the root so callers can attach it.
 */
package com.belsaro.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;

public final class NavigationOnlyBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroNavigationBar navigationBar;

  public NavigationOnlyBinding(ConstraintLayout root, BelsaroNavigationBar navigationBar) {
    this.root = root;
    this.navigationBar = navigationBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
