/*
 * Binds an inflated ConstraintLayout to its title, subtitle and caption texts. bind walks seven
 * ids in a fixed order, each one required, and only when all are found constructs the binding; the
 * constructor and getRoot just store and return the views.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroTextView;

public final class LinkLogoBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroTextView titleText;

  public final BelsaroTextView subtitleText;

  public final BelsaroTextView captionText;

  public LinkLogoBinding(
      ConstraintLayout root,
      BelsaroTextView titleText,
      BelsaroTextView subtitleText,
      BelsaroTextView captionText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each step sets id before its lookup, so breaking out leaves the failing id behind. Four of the
   * seven lookups are for containers and logos, and a missing one throws just like a missing text.
   * A view found under an id but of another type throws ClassCastException at the typed
   * assignment.
   */
  public static LinkLogoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.linkOuterContainer;
      ConstraintLayout outerContainer = ViewBindings.findChildViewById(rootView, id);
      if (outerContainer == null) {
        break missingId;
      }

      id = R.id.linkOuterLogo;
      BelsaroLinkItemLogo outerLogo = ViewBindings.findChildViewById(rootView, id);
      if (outerLogo == null) {
        break missingId;
      }

      id = R.id.linkInnerContainer;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.linkInnerLogo;
      BelsaroLinkItemLogo innerLogo = ViewBindings.findChildViewById(rootView, id);
      if (innerLogo == null) {
        break missingId;
      }

      id = R.id.linkTitleText;
      BelsaroTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.linkSubtitleText;
      BelsaroTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.linkCaptionText;
      BelsaroTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // rootView itself becomes root and is cast to ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new LinkLogoBinding((ConstraintLayout) rootView, titleText, subtitleText, captionText);
    }
    // Example: if linkInnerLogo is absent, the first three lookups succeed, id holds
    // R.id.linkInnerLogo at the break, the message names that id, and the three text lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
