/*
 * Holds the six views of the login screen as final fields, with root returned by getRoot. There is
 * no bind method here, so every instance is built through the constructor by code that has already
 * found the views.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binding of layout arg_fragment_link_item_login (the login form screen); LoginBindingFunction
 * looks the views up.
 */
public final class ArgFragmentLinkItemLoginBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ComposeView topComposeView;

  public final View spacerView;

  public final ComposeView bottomComposeView;

  public final BelsaroNavigationBar navigationBar;

  public final BelsaroTextView titleTextView;

  /**
   * Arguments are stored by position. topComposeView and bottomComposeView share a type, so
   * passing them in swapped order compiles and quietly exchanges the two slots.
   */
  public ArgFragmentLinkItemLoginBinding(ConstraintLayout root, ComposeView topComposeView,
      View spacerView, ComposeView bottomComposeView, BelsaroNavigationBar navigationBar,
      BelsaroTextView titleTextView) {
    this.root = root;
    this.topComposeView = topComposeView;
    this.spacerView = spacerView;
    this.bottomComposeView = bottomComposeView;
    this.navigationBar = navigationBar;
    this.titleTextView = titleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
