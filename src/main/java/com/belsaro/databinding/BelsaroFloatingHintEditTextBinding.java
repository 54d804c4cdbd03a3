package com.belsaro.databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

/**
 * Views of layout floating_hint_edit_text, a merge layout that BelsaroFloatingHintEditText
 * inflates into itself (the root) and looks up by hand before building this binding.
 */
public final class BelsaroFloatingHintEditTextBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroTextView hintLabel;

  public final BelsaroTextView helperLabel;

  public final AppCompatEditText inputText;

  public final ImageButton passwordToggle;

  public BelsaroFloatingHintEditTextBinding(ConstraintLayout root, BelsaroTextView hintLabel,
      BelsaroTextView helperLabel, AppCompatEditText inputText, ImageButton passwordToggle) {
    this.root = root;
    this.hintLabel = hintLabel;
    this.helperLabel = helperLabel;
    this.inputText = inputText;
    this.passwordToggle = passwordToggle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
