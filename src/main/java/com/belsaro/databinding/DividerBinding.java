/*
 * Looks up a title text view and a divider under a root view and keeps them together with that
 * root. bind checks the title first, then the divider, and throws NullPointerException naming the
 * first missing id; otherwise it returns the binding.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout state_toggle, a merge layout inflated into features.search.StateToggleLayout,
 * which is the root.
 */
public final class DividerBinding implements ViewBinding {
  public final View root;

  public final TextView titleView;

  public final View dividerView;

  public DividerBinding(View root, TextView titleView, View dividerView) {
    this.root = root;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static DividerBinding bind(View rootView) {
    // id is reassigned before each lookup. A root that lacks both views therefore reports
    // stateToggleTitle, the first one tried.
    int id;
    missingId: {
      id = R.id.stateToggleTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.stateToggleDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new DividerBinding(rootView, titleView, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
