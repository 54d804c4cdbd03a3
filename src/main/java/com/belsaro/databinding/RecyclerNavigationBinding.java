/*
 * Holds a ConstraintLayout root with a RecyclerView list, a search field, a navigation bar and
 * header and footer layouts; the constructor stores them and getRoot returns the root.
 */
package com.belsaro.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroEditText;
import com.belsaro.ui.components.BelsaroNavigationBar;

public final class RecyclerNavigationBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final RecyclerView list;

  public final ConstraintLayout headerLayout;

  public final BelsaroNavigationBar navigationBar;

  public final BelsaroEditText searchField;

  public final ConstraintLayout footerLayout;

  /**
   * Parameter order differs from field order: root, headerLayout and footerLayout come first as
   * three ConstraintLayouts in a row, so a swap among them compiles but binds the wrong layout.
   */
  public RecyclerNavigationBinding(
      ConstraintLayout root,
      ConstraintLayout headerLayout,
      ConstraintLayout footerLayout,
      RecyclerView list,
      BelsaroEditText searchField,
      BelsaroNavigationBar navigationBar) {
    this.root = root;
    this.list = list;
    this.headerLayout = headerLayout;
    this.navigationBar = navigationBar;
    this.searchField = searchField;
    this.footerLayout = footerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
