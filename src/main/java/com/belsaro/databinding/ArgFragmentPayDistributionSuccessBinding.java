/*
 * Keeps the eleven views of the pay distribution success screen in final fields, with root
 * returned by getRoot. There is no bind method here. Instances come only from the constructor, so
 * every view has to be found before one is built.
 */
package com.belsaro.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;

/**
 * Holds the pay distribution success layout: the footer and connect-more buttons, the logos, the
 * navigation bar, the title and subtitle, and the partial-success boxes with their labels.
 */
public final class ArgFragmentPayDistributionSuccessBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroButton footerButton;

  public final BelsaroButton connectMoreAccountsButton;

  public final ComposeView successLogosView;

  public final BelsaroNavigationBar navigationBar;

  public final TextView successSubtitleTextView;

  public final LinearLayout partialSuccessBoxes;

  public final TextView successTitleTextView;

  public final TextView partialSuccessLabel;

  public final TextView partialFailureLabel;

  public final TextView partialErrorText;

  /**
   * Stores the arguments as given, in the order PayDistributionSuccessBinder passes them.
   */
  public ArgFragmentPayDistributionSuccessBinding(ConstraintLayout root, BelsaroButton footerButton,
      BelsaroButton connectMoreAccountsButton, ComposeView successLogosView,
      BelsaroNavigationBar navigationBar, TextView successSubtitleTextView,
      LinearLayout partialSuccessBoxes, TextView successTitleTextView, TextView partialSuccessLabel,
      TextView partialFailureLabel, TextView partialErrorText) {
    // The assignments mirror the parameter list one to one. Five parameters are TextView and two
    // are BelsaroButton, so the compiler does not catch a swapped argument at the call site, and
    // it lands in the wrong field.
    this.root = root;
    this.footerButton = footerButton;
    this.connectMoreAccountsButton = connectMoreAccountsButton;
    this.successLogosView = successLogosView;
    this.navigationBar = navigationBar;
    this.successSubtitleTextView = successSubtitleTextView;
    this.partialSuccessBoxes = partialSuccessBoxes;
    this.successTitleTextView = successTitleTextView;
    this.partialSuccessLabel = partialSuccessLabel;
    this.partialFailureLabel = partialFailureLabel;
    this.partialErrorText = partialErrorText;
  }

  /**
   * Returns root typed as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
