/*
 * Binds an inflated ConstraintLayout holding a section label and a divider: bind finds both by id
 * and either throws or passes them to the constructor, which stores them.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

public final class LabelDividerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroTextView label;

  public final View divider;

  public LabelDividerBinding(ConstraintLayout root, BelsaroTextView label, View divider) {
    this.root = root;
    this.label = label;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException. The
   * label is checked before the divider, so when both are missing the error names sectionLabel.
   */
  public static LabelDividerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.sectionLabel;
      BelsaroTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.sectionDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LabelDividerBinding((ConstraintLayout) rootView, label, divider);
    }
    // id still holds the lookup that failed; getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
