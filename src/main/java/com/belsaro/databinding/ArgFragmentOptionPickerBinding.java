/*
 * Finds the option picker's child views under an inflated root and packages them, together with
 * the root, into final fields. bind looks up four children in a fixed order and stops at the first
 * one that is absent, throwing with that view's resource name. Only when all four exist does it
 * cast the root and build the binding.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Binding of layout arg_fragment_option_picker. Its ConstraintLayout root carries the id
 * screenView, so screenView is the root itself.
 */
public final class ArgFragmentOptionPickerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroNavigationBar navigationBar;

  public final BelsaroEditText searchEditText;

  public final ConstraintLayout shadowLine;

  public final RecyclerView list;

  public final ConstraintLayout screenView;

  public ArgFragmentOptionPickerBinding(ConstraintLayout root, BelsaroNavigationBar navigationBar,
      BelsaroEditText searchEditText, ConstraintLayout shadowLine, RecyclerView list,
      ConstraintLayout screenView) {
    this.root = root;
    this.navigationBar = navigationBar;
    this.searchEditText = searchEditText;
    this.shadowLine = shadowLine;
    this.list = list;
    this.screenView = screenView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ArgFragmentOptionPickerBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      id = R.id.navigationBar;
      // findChildViewById is generic, so this assignment also casts. A view that has this id but a
      // different type throws ClassCastException here instead of being reported as missing.
      BelsaroNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      BelsaroEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      ConstraintLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // screenView is not looked up; the root itself is used, so screenView and root end up as the
      // same object. The cast runs only after all four children are found. A root of the wrong
      // type therefore surfaces as a ClassCastException, never as the missing-view error.
      ConstraintLayout screenView = (ConstraintLayout) rootView;

      return new ArgFragmentOptionPickerBinding((ConstraintLayout) rootView, navigationBar,
          searchEditText, shadowLine, list, screenView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view. For example, it names the searchEditText id when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
