/*
 * Finds the six child views of the navigation bar under a root view and stores them, with that
 * root, in final fields. bind looks up the content layout, label, connections badge, logo, back
 * button and close button in that order. The first one that is absent stops the lookup and is
 * reported through a NullPointerException carrying its resource name. Only a root holding all six
 * yields a binding.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroConnectionsBadge;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationButton;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binding of layout belsaro_navigation_bar, a merge layout that BelsaroNavigationBar inflates into
 * itself, which is the root.
 */
public final class LinkItemBinding implements ViewBinding {
  public final View rootView;

  public final ConstraintLayout contentLayout;

  public final BelsaroTextView labelView;

  public final BelsaroConnectionsBadge connectionsBadge;

  public final BelsaroLinkItemLogo navBarLinkItemLogo;

  public final BelsaroNavigationButton navBackButton;

  public final BelsaroNavigationButton navCloseButton;

  public LinkItemBinding(View rootView, ConstraintLayout contentLayout, BelsaroTextView labelView, BelsaroConnectionsBadge connectionsBadge, BelsaroLinkItemLogo navBarLinkItemLogo, BelsaroNavigationButton navBackButton, BelsaroNavigationButton navCloseButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.labelView = labelView;
    this.connectionsBadge = connectionsBadge;
    this.navBarLinkItemLogo = navBarLinkItemLogo;
    this.navBackButton = navBackButton;
    this.navCloseButton = navCloseButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LinkItemBinding bind(View rootView) {
    // id tracks the current lookup. For example, a root that holds the content and label views but
    // lacks navBarConnectionsBadge breaks with that id. The message then names the badge, and the
    // logo and buttons are never searched.
    int id;
    missingId: {
      id = R.id.navBarContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.navBarLabel;
      BelsaroTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.navBarConnectionsBadge;
      BelsaroConnectionsBadge connectionsBadge = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById's generic result is cast on assignment. A view with this id but a
      // different class throws ClassCastException rather than the missing-view error.
      if (connectionsBadge == null) {
        break missingId;
      }

      id = R.id.navBarLinkItemLogo;
      BelsaroLinkItemLogo navBarLinkItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (navBarLinkItemLogo == null) {
        break missingId;
      }

      id = R.id.navBackButton;
      // The back and close buttons are both BelsaroNavigationButton and differ only by id. Telling
      // them apart depends entirely on navBackButton and navCloseButton being distinct ids in the
      // layout.
      BelsaroNavigationButton navBackButton = ViewBindings.findChildViewById(rootView, id);
      if (navBackButton == null) {
        break missingId;
      }

      id = R.id.navCloseButton;
      BelsaroNavigationButton navCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (navCloseButton == null) {
        break missingId;
      }

      // The constructor order matches the lookup order. navBackButton and navCloseButton share a
      // type, so exchanging them here would compile and swap the two controls.
      return new LinkItemBinding(rootView, contentLayout, labelView, connectionsBadge, navBarLinkItemLogo, navBackButton, navCloseButton);
    }
    // The id is turned into its resource name only on this failure path, so a successful bind
    // never reads the Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
