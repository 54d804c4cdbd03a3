/*
 * Holds the views of a ConstraintLayout-rooted layout combining a NestedScrollView, a
 * RecyclerView, three buttons, three texts, two Compose hosts, content and footer layouts and a
 * navigation bar. Nothing is looked up here: the constructor copies each argument into its final
 * field and getRoot returns the root, so the caller must supply views from one inflated tree.
 */
package com.belsaro.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

public final class ScrollableContentBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final BelsaroButton primaryButton;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final BelsaroButton secondaryButton;

  public final BelsaroTextView titleText;

  public final ComposeView composeTop;

  public final BelsaroNavigationBar navigationBar;

  public final BelsaroButton actionButton;

  /**
   * scrollView and recyclerView are held as separate fields; this class sets no scrolling
   * behaviour on either.
   */
  public final NestedScrollView scrollView;

  public final ConstraintLayout footerLayout;

  public final ComposeView composeBottom;

  public final BelsaroTextView messageText;

  public final BelsaroTextView subtitleText;

  /**
   * Several parameters share a type: three BelsaroButtons, three BelsaroTextViews, two ComposeViews
   * and two ConstraintLayouts besides root. Swapping two of the same type still compiles but binds
   * the wrong view, so keep this order.
   */
  public ScrollableContentBinding(
      ConstraintLayout root,
      BelsaroButton primaryButton,
      RecyclerView recyclerView,
      ConstraintLayout contentLayout,
      BelsaroButton secondaryButton,
      BelsaroTextView titleText,
      ComposeView composeTop,
      BelsaroNavigationBar navigationBar,
      BelsaroButton actionButton,
      NestedScrollView scrollView,
      ConstraintLayout footerLayout,
      ComposeView composeBottom,
      BelsaroTextView messageText,
      BelsaroTextView subtitleText) {
    // Assignments follow the parameter order, which is also the field order, so a new view belongs
    // at the same position in all three lists.
    this.root = root;
    this.primaryButton = primaryButton;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.composeTop = composeTop;
    this.navigationBar = navigationBar;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.composeBottom = composeBottom;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns the stored root, not contentLayout or footerLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
