/*
 * Stores the nine views of the error screen, mixing classic views with a ComposeView for the
 * logos. The constructor only assigns, so it relies on its caller for non-null views.
 */
package com.belsaro.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.BelsaroUnderlinedButton;

/**
 * Views of layout arg_fragment_error under its ConstraintLayout root; ErrorBindingInflater looks them
 * up and fails on the first one missing.
 */
public final class ArgFragmentErrorBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroButton button;

  public final AppCompatImageView centerIconView;

  public final BelsaroTextView description;

  public final BelsaroUnderlinedButton errorDetailsButton;

  public final BelsaroTextView largeTitleLabel;

  /**
   * logosBox is a ComposeView, so its content comes from a composition set on it, not from child
   * views declared in the layout.
   */
  public final ComposeView logosBox;

  public final BelsaroTextView mediumTitleLabel;

  public final BelsaroNavigationBar navigationBar;

  /**
   * Parameters after root come in alphabetical order of their names. Three are BelsaroTextView:
   * description, largeTitleLabel and mediumTitleLabel. Swapping any of them still compiles but
   * puts text in the wrong view.
   */
  public ArgFragmentErrorBinding(
      ConstraintLayout root,
      BelsaroButton button,
      AppCompatImageView centerIconView,
      BelsaroTextView description,
      BelsaroUnderlinedButton errorDetailsButton,
      BelsaroTextView largeTitleLabel,
      ComposeView logosBox,
      BelsaroTextView mediumTitleLabel,
      BelsaroNavigationBar navigationBar) {
    this.root = root;
    this.button = button;
    this.centerIconView = centerIconView;
    this.description = description;
    this.errorDetailsButton = errorDetailsButton;
    this.largeTitleLabel = largeTitleLabel;
    this.logosBox = logosBox;
    this.mediumTitleLabel = mediumTitleLabel;
    this.navigationBar = navigationBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
