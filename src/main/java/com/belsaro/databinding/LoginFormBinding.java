/*
 * Holds the five child views of the phone input form found under an already-built root view. There
 * is no inflate, so the caller creates the root and passes it to bind. bind looks up the title,
 * locale container, locale icon, prefix and input field by ID in that order, and builds the
 * binding only when every one is found. Otherwise it throws with the resource name of the first
 * absent ID. The root is kept as a plain View, so no cast is made and any root type is accepted.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaro.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout phone_input, a merge layout that PhoneInputView inflates into itself, which is
 * the root.
 */
public final class LoginFormBinding implements ViewBinding {
  public final View root;

  public final TextView titleView;

  public final LinearLayout container;

  public final ShapeableImageView localeIcon;

  public final TextView subtitleView;

  public final AppCompatEditText inputField;

  public LoginFormBinding(View root, TextView titleView, LinearLayout container, ShapeableImageView localeIcon, TextView subtitleView, AppCompatEditText inputField) {
    this.root = root;
    this.titleView = titleView;
    this.container = container;
    this.localeIcon = localeIcon;
    this.subtitleView = subtitleView;
    this.inputField = inputField;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LoginFormBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out to the shared throw; because id is set just before its lookup,
    // it names the missing view. For example, with three successes and no phoneInputPrefix, the
    // message reports phoneInputPrefix.
    missingId: {
      id = R.id.phoneInputTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.phoneInputLocale;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.phoneInputLocaleIcon;
      ShapeableImageView localeIcon = ViewBindings.findChildViewById(rootView, id);
      if (localeIcon == null) {
        break missingId;
      }

      id = R.id.phoneInputPrefix;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.phoneInputField;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      return new LoginFormBinding(rootView, titleView, container, localeIcon, subtitleView, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
