/*
 * Finds the single icon image view under a root view and pairs it with that root. bind does one
 * lookup: with no child carrying navButtonIcon, it throws NullPointerException naming that id, and
 * otherwise it returns the binding.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout belsaro_navigation_button, a merge layout that BelsaroNavigationButton inflates
 * into itself, which is the root.
 */
public final class IconOnlyBinding implements ViewBinding {
  public final View root;

  public final ImageView iconView;

  public IconOnlyBinding(View root, ImageView iconView) {
    this.root = root;
    this.iconView = iconView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static IconOnlyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.navButtonIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is kept as the plain View it was given, with no cast.
      return new IconOnlyBinding(rootView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
