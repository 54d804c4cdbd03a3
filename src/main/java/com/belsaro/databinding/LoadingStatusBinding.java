/*
 * Holds the views of a ConstraintLayout-rooted layout with a LoadingCircle indicator, a status
 * text, an image, a navigation bar and two Compose hosts. The constructor stores each argument in
 * its field and getRoot returns the root.
 */
package com.belsaro.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.loader.LoadingCircle;

public final class LoadingStatusBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final LoadingCircle loadingIndicator;

  public final BelsaroTextView statusText;

  public final ComposeView composeTop;

  public final BelsaroNavigationBar navigationBar;

  public final AppCompatImageView imageView;

  public final ComposeView composeBottom;

  /**
   * No null check or lookup is done. composeTop and composeBottom share a type and sit apart in
   * the list, with navigationBar and imageView between them, so keep their positions straight.
   */
  public LoadingStatusBinding(
      ConstraintLayout root,
      LoadingCircle loadingIndicator,
      BelsaroTextView statusText,
      ComposeView composeTop,
      BelsaroNavigationBar navigationBar,
      AppCompatImageView imageView,
      ComposeView composeBottom) {
    this.root = root;
    this.loadingIndicator = loadingIndicator;
    this.statusText = statusText;
    this.composeTop = composeTop;
    this.navigationBar = navigationBar;
    this.imageView = imageView;
    this.composeBottom = composeBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
