/*
 * Gives typed access to every view of a large detail layout rooted in a ConstraintLayout: three
 * buttons, four link logos, seven labels and three captions, two cards, dividers, an avatar row, a
 * chip, a Compose host and a navigation bar. The constructor copies each argument into its
 * matching final field with no lookup or null check, so whoever builds it must pass views already
 * found in the inflated tree. getRoot returns the root it received.
 */
package com.belsaro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroLinkItemLogo;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.OverlappedCircleImages;
import com.google.android.material.chip.Chip;

public final class DetailCardBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView imageView;

  public final BelsaroButton primaryButton;

  public final BelsaroLinkItemLogo firstLogo;

  public final BelsaroButton secondaryButton;

  public final BelsaroButton tertiaryButton;

  /**
   * headerLayout, contentLayout and footerLayout are ConstraintLayouts held besides root; getRoot
   * never returns any of them.
   */
  public final ConstraintLayout headerLayout;

  public final View dividerOne;

  public final View dividerTwo;

  public final View dividerThree;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final ConstraintLayout contentLayout;

  /**
   * firstCard and secondCard are both CardView, with linearLayout passed between them in the
   * constructor.
   */
  public final CardView firstCard;

  public final LinearLayout linearLayout;

  public final CardView secondCard;

  public final TextView labelFive;

  public final BelsaroLinkItemLogo secondLogo;

  public final TextView labelSix;

  public final TextView labelSeven;

  public final BelsaroLinkItemLogo thirdLogo;

  public final OverlappedCircleImages avatars;

  public final BelsaroNavigationBar navigationBar;

  /**
   * divider is separate from dividerOne through dividerThree and comes after navigationBar in the
   * constructor, outside their run of three.
   */
  public final View divider;

  public final ConstraintLayout footerLayout;

  public final ComposeView composeView;

  public final TextView captionOne;

  public final TextView captionTwo;

  public final BelsaroLinkItemLogo fourthLogo;

  public final TextView captionThree;

  /**
   * The only Material component held here, and the last constructor argument.
   */
  public final Chip chip;

  /**
   * Thirty-three positional arguments with long runs of the same type: seven label TextViews and
   * three caption TextViews, four BelsaroLinkItemLogos, four Views and three ConstraintLayouts
   * besides root. A swap within a run compiles but binds the wrong view, so match this order
   * exactly.
   */
  public DetailCardBinding(
      ConstraintLayout root,
      ImageView imageView,
      BelsaroButton primaryButton,
      BelsaroLinkItemLogo firstLogo,
      BelsaroButton secondaryButton,
      BelsaroButton tertiaryButton,
      ConstraintLayout headerLayout,
      View dividerOne,
      View dividerTwo,
      View dividerThree,
      TextView labelOne,
      TextView labelTwo,
      TextView labelThree,
      TextView labelFour,
      ConstraintLayout contentLayout,
      CardView firstCard,
      LinearLayout linearLayout,
      CardView secondCard,
      TextView labelFive,
      BelsaroLinkItemLogo secondLogo,
      TextView labelSix,
      TextView labelSeven,
      BelsaroLinkItemLogo thirdLogo,
      OverlappedCircleImages avatars,
      BelsaroNavigationBar navigationBar,
      View divider,
      ConstraintLayout footerLayout,
      ComposeView composeView,
      TextView captionOne,
      TextView captionTwo,
      BelsaroLinkItemLogo fourthLogo,
      TextView captionThree,
      Chip chip) {
    // Assignments mirror the parameter list one for one, so adding a view means adding a field, a
    // parameter and an assignment in matching places; a field left unassigned would not compile
    // because every field is final.
    this.root = root;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.firstLogo = firstLogo;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.headerLayout = headerLayout;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.contentLayout = contentLayout;
    this.firstCard = firstCard;
    this.linearLayout = linearLayout;
    this.secondCard = secondCard;
    this.labelFive = labelFive;
    this.secondLogo = secondLogo;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.thirdLogo = thirdLogo;
    this.avatars = avatars;
    this.navigationBar = navigationBar;
    this.divider = divider;
    this.footerLayout = footerLayout;
    this.composeView = composeView;
    this.captionOne = captionOne;
    this.captionTwo = captionTwo;
    this.fourthLogo = fourthLogo;
    this.captionThree = captionThree;
    this.chip = chip;
  }

  /**
   * The covariant return type lets callers holding this class get a ConstraintLayout without
   * casting, while code typed against ViewBinding sees only a View.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
