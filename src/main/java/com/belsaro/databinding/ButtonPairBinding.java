/*
 * Holds direct references to the views of one ConstraintLayout-rooted layout: a navigation bar,
 * two Compose hosts, two buttons and a title. The constructor only stores what it receives and
 * getRoot returns that same root, so callers attach the root and reach its children through the
 * public fields.
 */
package com.belsaro.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Uses the platform Button and TextView instead of the Belsaro components used elsewhere. Code
 * written against BelsaroButton does not apply to these fields.
 */
public final class ButtonPairBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ComposeView composeTop;

  public final BelsaroNavigationBar navigationBar;

  public final Button primaryButton;

  public final ComposeView composeBottom;

  public final Button secondaryButton;

  public final TextView titleText;

  /**
   * No lookup or null check happens here; each argument lands unchanged in its field.
   * primaryButton and secondaryButton share the Button type, as do the two ComposeViews, so
   * swapping either pair still compiles.
   */
  public ButtonPairBinding(
      ConstraintLayout root,
      ComposeView composeTop,
      BelsaroNavigationBar navigationBar,
      Button primaryButton,
      ComposeView composeBottom,
      Button secondaryButton,
      TextView titleText) {
    this.root = root;
    this.composeTop = composeTop;
    this.navigationBar = navigationBar;
    this.primaryButton = primaryButton;
    this.composeBottom = composeBottom;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
