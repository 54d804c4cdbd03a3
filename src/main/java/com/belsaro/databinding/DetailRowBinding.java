/*
 * Finds a divider and two text views under a root view and stores them, with that root, in final
 * fields. bind looks them up in the order divider, detail, count. The first one missing ends the
 * lookup with a NullPointerException naming its id.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout belsaro_connections_badge, a merge layout that BelsaroConnectionsBadge inflates
 * into itself, which is the root.
 */
public final class DetailRowBinding implements ViewBinding {
  public final View rootView;

  public final View dividerView;

  public final TextView detailView;

  public final TextView titleView;

  public DetailRowBinding(View rootView, View dividerView, TextView detailView, TextView titleView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.detailView = detailView;
    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DetailRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.connectionsBadgeDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.connectionsBadgeDetail;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.connectionsBadgeCount;
      // The view with id connectionsBadgeCount is stored as titleView, so code that reads
      // titleView gets the count view.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The constructor order is divider, detail, title. detailView and titleView are both
      // TextView, so their positions must not be swapped.
      return new DetailRowBinding(rootView, dividerView, detailView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
