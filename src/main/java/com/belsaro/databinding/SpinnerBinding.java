/*
 * Holds the four child views of one inflated country row plus its ConstraintLayout root. inflate
 * builds the row detached, adds it to the parent only when attachToParent is set, and passes it to
 * bind. bind looks up the flag image, its progress bar, the name and the dial code by ID in that
 * order, and builds the binding only when all four exist. On the first missing ID it throws a
 * NullPointerException carrying that ID's resource name.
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
 * Binding of layout spinner, one row of the country list (flag with its progress, name, dial code).
 */
public final class SpinnerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView countryFlagImageView;

  public final ProgressBar countryFlagProgressBar;

  public final BelsaroTextView countryNameTextView;

  public final BelsaroTextView phoneCodeTextView;

  public SpinnerBinding(ConstraintLayout root, AppCompatImageView countryFlagImageView,
      ProgressBar countryFlagProgressBar, BelsaroTextView countryNameTextView,
      BelsaroTextView phoneCodeTextView) {
    this.root = root;
    this.countryFlagImageView = countryFlagImageView;
    this.countryFlagProgressBar = countryFlagProgressBar;
    this.countryNameTextView = countryNameTextView;
    this.phoneCodeTextView = phoneCodeTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The row is always inflated unattached so the returned root is the row itself; adding it
   * afterwards gives the same attached result while still letting bind read it.
   */
  public static SpinnerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerBinding bind(View rootView) {
    int id;
    // The labelled block gives every lookup one exit: a null result breaks to the throw below,
    // with id still holding the ID just tried. So if only phoneCodeTextView is absent, the first
    // three lookups pass and the message names phoneCodeTextView.
    missingId: {
      id = R.id.countryFlagImageView;
      AppCompatImageView countryFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagImageView == null) {
        break missingId;
      }

      id = R.id.countryFlagProgressBar;
      ProgressBar countryFlagProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (countryFlagProgressBar == null) {
        break missingId;
      }

      id = R.id.countryNameTextView;
      BelsaroTextView countryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTextView == null) {
        break missingId;
      }

      id = R.id.phoneCodeTextView;
      BelsaroTextView phoneCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeTextView == null) {
        break missingId;
      }

      // The cast ties this binding to a ConstraintLayout root; a layout with another root type
      // throws ClassCastException here.
      return new SpinnerBinding((ConstraintLayout) rootView, countryFlagImageView,
          countryFlagProgressBar, countryNameTextView, phoneCodeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
