/*
 * Binds the text input and clear icon found under an existing root view, with no inflate of its
 * own. bind looks up the input first and the clear icon second, and builds the binding only if
 * both exist. Otherwise it throws with the resource name of whichever ID was missing first. The
 * root stays an untyped View, so no cast can fail.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;

/**
 * Binding of layout search_field, a merge layout inflated into features.search.SearchInput, which
 * is the root.
 */
public final class SearchFieldBinding implements ViewBinding {
  public final View root;

  public final EditText input;

  public final ImageView clear;

  public SearchFieldBinding(View root, EditText input, ImageView clear) {
    this.root = root;
    this.input = input;
    this.clear = clear;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SearchFieldBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.searchFieldInput;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.searchFieldClear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      return new SearchFieldBinding(rootView, input, clear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
