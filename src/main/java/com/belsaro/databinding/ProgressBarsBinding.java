/*
 * Binds an inflated ConstraintLayout holding four ProgressBars. bind finds them in order one to
 * four, stops with an exception at the first missing id, and otherwise passes all four to the
 * constructor; getRoot returns the root.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

public final class ProgressBarsBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ProgressBar progressOne;

  public final ProgressBar progressTwo;

  public final ProgressBar progressThree;

  public final ProgressBar progressFour;

  public ProgressBarsBinding(
      ConstraintLayout root,
      ProgressBar progressOne,
      ProgressBar progressTwo,
      ProgressBar progressThree,
      ProgressBar progressFour) {
    this.root = root;
    this.progressOne = progressOne;
    this.progressTwo = progressTwo;
    this.progressThree = progressThree;
    this.progressFour = progressFour;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * All four bars are required. Since every local is a ProgressBar, a view with a matching id but
   * another type throws ClassCastException rather than counting as missing.
   */
  public static ProgressBarsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progressOne;
      ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
      if (progressOne == null) {
        break missingId;
      }

      id = R.id.progressTwo;
      ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressTwo == null) {
        break missingId;
      }

      id = R.id.progressThree;
      ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
      if (progressThree == null) {
        break missingId;
      }

      id = R.id.progressFour;
      ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
      if (progressFour == null) {
        break missingId;
      }

      // The bars pass in the same one-to-four order as the fields; all share a type, so
      // misordering here compiles silently.
      return new ProgressBarsBinding((ConstraintLayout) rootView, progressOne, progressTwo,
          progressThree, progressFour);
    }
    // Example: with progressOne and progressTwo present but progressThree absent, id is
    // R.id.progressThree at the break, so the message names that id and progressFour is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
