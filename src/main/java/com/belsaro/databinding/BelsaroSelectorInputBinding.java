/*
 * Finds the two labels of the selector input under a root view and keeps them together with that
 * root. bind looks up the label first, then the floating label. It throws NullPointerException
 * with the resource name of whichever one is missing first; with both present, it returns a new
 * binding.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout selector_input, a merge layout that BelsaroSelectorInput inflates into itself,
 * which is the root.
 */
public final class BelsaroSelectorInputBinding implements ViewBinding {
  public final View root;

  public final TextView label;

  public final TextView floatingLabel;

  public BelsaroSelectorInputBinding(View root, TextView label, TextView floatingLabel) {
    this.root = root;
    this.label = label;
    this.floatingLabel = floatingLabel;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BelsaroSelectorInputBinding bind(View rootView) {
    // If selectorInputLabel is absent, id still holds that value at the break. The floating label
    // is then never searched, and the message names the first id.
    int id;
    missingId: {
      id = R.id.selectorInputLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.selectorInputFloatingLabel;
      TextView floatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabel == null) {
        break missingId;
      }

      return new BelsaroSelectorInputBinding(rootView, label, floatingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
