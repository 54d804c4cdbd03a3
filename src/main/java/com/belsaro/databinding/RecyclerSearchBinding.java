/*
 * Stores the same kinds of views, taken in the same parameter order, as RecyclerNavigationBinding:
 * a ConstraintLayout root, header and footer layouts, a RecyclerView, a search field and a
 * navigation bar; getRoot returns the root.
 */
package com.belsaro.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;

public final class RecyclerSearchBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView list;

  public final BelsaroNavigationBar navigationBar;

  public final ConstraintLayout headerLayout;

  public final BelsaroEditText searchField;

  public final ConstraintLayout footerLayout;

  /**
   * The three leading ConstraintLayouts are easy to transpose: the first is the root that getRoot
   * returns, the next two are header then footer.
   */
  public RecyclerSearchBinding(
      ConstraintLayout root,
      ConstraintLayout headerLayout,
      ConstraintLayout footerLayout,
      RecyclerView list,
      BelsaroEditText searchField,
      BelsaroNavigationBar navigationBar) {
    this.root = root;
    this.list = list;
    this.navigationBar = navigationBar;
    this.headerLayout = headerLayout;
    this.searchField = searchField;
    this.footerLayout = footerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
