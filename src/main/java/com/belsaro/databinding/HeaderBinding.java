/*
 * Finds the title and subtitle text views under a root view and stores them with that root. bind
 * looks for the title, then the subtitle. On the first absent view it throws NullPointerException
 * with that view's resource name; with both present, it builds the binding.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout belsaro_hint_view, a merge layout that BelsaroHintView inflates into itself,
 * which is the root.
 */
public final class HeaderBinding implements ViewBinding {
  public final View root;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * titleView and subtitleView share a type, so passing them in reverse order compiles and swaps
   * the two fields.
   */
  public HeaderBinding(View root, TextView titleView, TextView subtitleView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.hintViewTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.hintViewSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new HeaderBinding(rootView, titleView, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
