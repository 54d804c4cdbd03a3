/*
 * Holds the five views of an inflated loading row so callers reach them through fields instead of
 * repeated lookups. inflate builds the view tree detached, adds it to the parent only when asked,
 * then hands it to bind. bind looks up each child by ID in a fixed order and builds the binding
 * only when all four are found. The first absent ID is turned into its resource name and thrown,
 * so a layout edit that drops or renames a view fails at bind time rather than at first use.
 */
package com.belsaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binding of layout common_loading_item, one option-picker row: an image with a spinner over it
 * while it loads, a title and a subtitle, under a ConstraintLayout root.
 */
public final class LoadingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView imageView;

  public final ProgressBar progressBar;

  public final BelsaroTextView titleLabel;

  public final BelsaroTextView subtitleLabel;

  public LoadingBinding(ConstraintLayout root, AppCompatImageView imageView,
      ProgressBar progressBar, BelsaroTextView titleLabel, BelsaroTextView subtitleLabel) {
    this.root = root;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the returned root as
    // the inflated row itself, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.common_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to one shared error path below; id is reassigned before every
    // lookup, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.loadingItemImage;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingItemProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.loadingItemTitle;
      BelsaroTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.loadingItemSubtitle;
      BelsaroTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LoadingBinding((ConstraintLayout) rootView, imageView, progressBar, titleLabel,
          subtitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
