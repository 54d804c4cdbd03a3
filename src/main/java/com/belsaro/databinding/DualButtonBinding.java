/*
 * Holds the views of a ConstraintLayout-rooted layout with an overlay View, two buttons, a message
 * text and a navigation bar. The constructor stores them as given, and getRoot returns the stored
 * root.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

public final class DualButtonBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View overlay;

  public final BelsaroButton leftButton;

  public final BelsaroButton rightButton;

  public final BelsaroTextView messageText;

  public final BelsaroNavigationBar navigationBar;

  /**
   * leftButton and rightButton are both BelsaroButton, so swapped arguments compile yet make each
   * field name the other button.
   */
  public DualButtonBinding(
      ConstraintLayout root,
      View overlay,
      BelsaroButton leftButton,
      BelsaroButton rightButton,
      BelsaroTextView messageText,
      BelsaroNavigationBar navigationBar) {
    this.root = root;
    this.overlay = overlay;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.messageText = messageText;
    this.navigationBar = navigationBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
