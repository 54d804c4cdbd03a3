/*
 * Holds a ConstraintLayout root with title and subtitle texts, an AppCompatEditText search input
 * and an ImageButton close button; the constructor stores them and getRoot returns the root.
 */
package com.belsaro.databinding;

import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroTextView;

public final class SearchBarBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroTextView titleText;

  public final BelsaroTextView subtitleText;

  public final AppCompatEditText searchInput;

  public final ImageButton closeButton;

  /**
   * The input and the close control are platform and AppCompat widgets, not Belsaro components;
   * only the two texts use BelsaroTextView.
   */
  public SearchBarBinding(
      ConstraintLayout root,
      BelsaroTextView titleText,
      BelsaroTextView subtitleText,
      AppCompatEditText searchInput,
      ImageButton closeButton) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.searchInput = searchInput;
    this.closeButton = closeButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
