/*
 * Bundles a ConstraintLayout root with the two Compose hosts, divider View, navigation bar and
 * title text it contains. The constructor stores each view unchanged and getRoot returns the root.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

public final class ComposeDividerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ComposeView composeTop;

  public final View divider;

  public final ComposeView composeBottom;

  public final BelsaroNavigationBar navigationBar;

  public final BelsaroTextView titleText;

  /**
   * composeTop and composeBottom share a type, so passing them in the wrong order compiles but
   * swaps which host each field names.
   */
  public ComposeDividerBinding(
      ConstraintLayout root,
      ComposeView composeTop,
      View divider,
      ComposeView composeBottom,
      BelsaroNavigationBar navigationBar,
      BelsaroTextView titleText) {
    this.root = root;
    this.composeTop = composeTop;
    this.divider = divider;
    this.composeBottom = composeBottom;
    this.navigationBar = navigationBar;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
