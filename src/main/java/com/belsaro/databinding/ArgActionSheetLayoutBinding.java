/*
 * Wraps the views of the action sheet layout. bind looks up the title, subtitle and list under a
 * root view. It either returns a binding holding all three or throws, naming the first id it could
 * not find. The constructor only assigns, so anyone calling it directly must supply non-null
 * views.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout action_sheet_layout (ModalBottomSheet).
 */
public final class ArgActionSheetLayoutBinding implements ViewBinding {
  public final View root;

  public final TextView title;

  public final TextView subtitle;

  public final RecyclerView recyclerView;

  public ArgActionSheetLayoutBinding(View root, TextView title, TextView subtitle,
      RecyclerView recyclerView) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Lookups run in order: title, subtitle, then list. id always holds the id of the latest lookup,
   * so a break names the view that failed. For example, if only the subtitle is absent, the
   * message names actionSheetSubtitle.
   */
  public static ArgActionSheetLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.actionSheetTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.actionSheetSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.actionSheetRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ArgActionSheetLayoutBinding(rootView, title, subtitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
