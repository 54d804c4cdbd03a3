/*
 * Collects the account card's six child views beneath a root view and keeps them, with that root,
 * in final fields. bind walks the ids in field order, from the background to the details icon, and
 * returns a binding only when every lookup found a view. The first missing id stops the walk and
 * is reported by name in a NullPointerException.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroLinkItemLogo;

/**
 * Binding of layout account_card, a merge layout that BelsaroAccountCard inflates into itself, which
 * is the root.
 */
public final class BelsaroAccountCardBinding implements ViewBinding {
  public final View root;

  public final View background;

  public final BelsaroLinkItemLogo logo;

  public final TextView title;

  public final TextView subtitle;

  public final ProgressBar loading;

  public final ImageView detailsIcon;

  /**
   * Arguments are stored by position. title and subtitle are both TextView, so swapping them at a
   * call site still compiles.
   */
  public BelsaroAccountCardBinding(View root, View background, BelsaroLinkItemLogo logo, TextView title, TextView subtitle, ProgressBar loading, ImageView detailsIcon) {
    this.root = root;
    this.background = background;
    this.logo = logo;
    this.title = title;
    this.subtitle = subtitle;
    this.loading = loading;
    this.detailsIcon = detailsIcon;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BelsaroAccountCardBinding bind(View rootView) {
    // id holds the id currently being looked up. For example, if background and logo are found but
    // accountCardTitle is not, the break leaves id at accountCardTitle, and the subtitle, loading
    // and details icon lookups never run.
    int id;
    missingId: {
      id = R.id.accountCardBackground;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.accountCardLogo;
      // The generic lookup casts on assignment. A view with this id that is not a
      // BelsaroLinkItemLogo therefore fails with ClassCastException instead of the missing-view
      // message.
      BelsaroLinkItemLogo logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.accountCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.accountCardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.accountCardLoading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.accountCardDetailsIcon;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      return new BelsaroAccountCardBinding(rootView, background, logo, title, subtitle, loading, detailsIcon);
    }
    // getResourceName resolves the int id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
