/*
 * Holds the thirteen views of the intro screen in final fields and returns the ConstraintLayout
 * container as the root. An instance comes either from the public constructor or from bind. bind
 * forwards the inflated root to IntroBindingFactory.BINDER and returns its result unchanged, so
 * this class adds no checks of its own on the views.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;
import com.belsaro.ui.components.BelsaroUnderlinedButton;
import com.belsaro.ui.features.intro.IntroBindingFactory;

/**
 * Binding of layout arg_fragment_intro. The views are looked up by IntroBindingFactory, which
 * passes them in this constructor's order.
 */
public final class ArgFragmentIntroBinding implements ViewBinding {
  public final ConstraintLayout container;

  public final BelsaroLinkItemLogo clientLogo;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references. Changing this one
   * shows or hides those views together rather than one by one.
   */
  public final Group content;

  public final BelsaroTextView info1;

  public final ImageView info1Icon;

  public final BelsaroTextView info2;

  public final ImageView info2Icon;

  public final ProgressBar loader;

  public final BelsaroNavigationBar header;

  public final BelsaroButton primaryButton;

  public final BelsaroUnderlinedButton secondaryButton;

  public final BelsaroTextView subtitle;

  public final BelsaroTextView title;

  /**
   * Arguments are taken by position. info1, info2, subtitle and title are all BelsaroTextView, and
   * info1Icon and info2Icon are both ImageView. A call that reorders any of them still compiles
   * but binds the wrong views.
   */
  public ArgFragmentIntroBinding(
      ConstraintLayout container,
      BelsaroLinkItemLogo clientLogo,
      Group content,
      BelsaroTextView info1,
      ImageView info1Icon,
      BelsaroTextView info2,
      ImageView info2Icon,
      ProgressBar loader,
      BelsaroNavigationBar header,
      BelsaroButton primaryButton,
      BelsaroUnderlinedButton secondaryButton,
      BelsaroTextView subtitle,
      BelsaroTextView title) {
    this.container = container;
    this.clientLogo = clientLogo;
    this.content = content;
    this.info1 = info1;
    this.info1Icon = info1Icon;
    this.info2 = info2;
    this.info2Icon = info2Icon;
    this.loader = loader;
    this.header = header;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return container;
  }

  public static ArgFragmentIntroBinding bind(View rootView) {
    return IntroBindingFactory.BINDER.invoke(rootView);
  }
}
