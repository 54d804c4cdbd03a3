/*
 * Bundles the nine views of the form screen into final fields and returns the root through
 * getRoot. bind does no lookup itself. It forwards the root view to FormFragmentBinder and returns
 * that binder's result, so callers of bind get whatever the binder does when a view is missing or
 * has the wrong type.
 */
package com.belsaro.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.TouchInterceptingLinearLayout;
import com.belsaro.ui.features.forms.FormFragmentBinder;

/**
 * Binding of layout arg_fragment_form. The views are looked up by FormFragmentBinder, which passes
 * them in this constructor's order; the fields carry the names FormFragment reads.
 */
public final class ArgFragmentFormBinding implements ViewBinding {
  public final TouchInterceptingLinearLayout rootView;

  public final ComposeView alreadyFilledFormView;

  public final ComposeView consentView;

  public final ConstraintLayout contentView;

  public final BelsaroTextView messageText;

  public final ComposeView footerView;

  public final BelsaroNavigationBar navigationBar;

  public final TouchInterceptingLinearLayout formNestedScrollView;

  public final BelsaroButton submitButton;

  /**
   * Arguments are stored strictly by position. Several of them share a type: three are ComposeView
   * and two are TouchInterceptingLinearLayout. A call that swaps two of them still compiles but
   * wires the wrong view to a field.
   */
  public ArgFragmentFormBinding(
      TouchInterceptingLinearLayout rootView,
      ComposeView alreadyFilledFormView,
      ComposeView consentView,
      ConstraintLayout contentView,
      BelsaroTextView messageText,
      ComposeView footerView,
      BelsaroNavigationBar navigationBar,
      TouchInterceptingLinearLayout formNestedScrollView,
      BelsaroButton submitButton) {
    this.rootView = rootView;
    this.alreadyFilledFormView = alreadyFilledFormView;
    this.consentView = consentView;
    this.contentView = contentView;
    this.messageText = messageText;
    this.footerView = footerView;
    this.navigationBar = navigationBar;
    this.formNestedScrollView = formNestedScrollView;
    this.submitButton = submitButton;
  }

  @Override
  public TouchInterceptingLinearLayout getRoot() {
    return rootView;
  }

  /**
   * The method is static, so an already inflated view can be bound without an existing instance.
   * The returned object is exactly what FormFragmentBinder.INSTANCE.invoke produces.
   */
  public static ArgFragmentFormBinding bind(View rootView) {
    return FormFragmentBinder.INSTANCE.invoke(rootView);
  }
}
