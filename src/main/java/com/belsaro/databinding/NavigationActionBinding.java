/*
 * Holds a ConstraintLayout root with its navigation bar, one action button and title and subtitle
 * texts; the constructor stores them and getRoot returns the root.
 */
package com.belsaro.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

public final class NavigationActionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroNavigationBar navigationBar;

  public final BelsaroButton actionButton;

  public final BelsaroTextView titleText;

  public final BelsaroTextView subtitleText;

  /**
   * titleText and subtitleText are both BelsaroTextView and adjacent, so a swapped pair compiles
   * but makes each field name the other view.
   */
  public NavigationActionBinding(
      ConstraintLayout root,
      BelsaroNavigationBar navigationBar,
      BelsaroButton actionButton,
      BelsaroTextView titleText,
      BelsaroTextView subtitleText) {
    this.root = root;
    this.navigationBar = navigationBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
