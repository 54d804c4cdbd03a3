/*
 * Locates the five child views of the status card under a given root and stores them together with
 * that root. bind checks the icon, progress bar, title, subtitle and button in that order. The
 * first absent view ends the search and raises NullPointerException naming its id; otherwise the
 * filled binding is returned.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout arg_status_card, a merge layout that BelsaroStatusCard inflates into itself,
 * which is the root.
 */
public final class ArgStatusCardBinding implements ViewBinding {
  public final View root;

  public final ImageView icon;

  public final ProgressBar progressBar;

  public final TextView title;

  public final TextView subtitle;

  public final Button button;

  public ArgStatusCardBinding(View root, ImageView icon, ProgressBar progressBar, TextView title, TextView subtitle, Button button) {
    this.root = root;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ArgStatusCardBinding bind(View rootView) {
    // id is set before each lookup, so when the labeled block is left by break it names the view
    // that was not found. For example, a layout without statusCardTitle reports that id and never
    // checks the subtitle or the button.
    int id;
    missingId: {
      id = R.id.statusCardIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.statusCardProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusCardTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.statusCardSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.statusCardButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so no root type beyond View is required.
      return new ArgStatusCardBinding(rootView, icon, progressBar, title, subtitle, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
