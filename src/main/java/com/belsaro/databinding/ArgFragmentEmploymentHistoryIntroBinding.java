/*
 * Ties the employment history intro layout to typed fields. bind casts the given root to
 * ConstraintLayout and fills the four child fields with findViewById results.
 */
package com.belsaro.databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroButton;
import com.belsaro.ui.components.BelsaroNavigationBar;
import com.belsaro.ui.components.BelsaroTextView;

/**
 * Binding of layout arg_fragment_employment_history_intro: the header with its close button, the
 * title, the subtitle and the action button.
 */
public final class ArgFragmentEmploymentHistoryIntroBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BelsaroNavigationBar header;

  public final BelsaroTextView title;

  public final BelsaroTextView subtitle;

  public final BelsaroButton actionButton;

  /**
   * The constructor is private, so bind is the only way to create a binding.
   */
  private ArgFragmentEmploymentHistoryIntroBinding(ConstraintLayout rootView,
      BelsaroNavigationBar header, BelsaroTextView title, BelsaroTextView subtitle,
      BelsaroButton actionButton) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This does no null checks, unlike ArgActionSheetLayoutBinding.bind: an absent id leaves its
   * field null instead of throwing. A root that is not a ConstraintLayout, or a child of another
   * class, fails with ClassCastException.
   */
  public static ArgFragmentEmploymentHistoryIntroBinding bind(View rootView) {
    return new ArgFragmentEmploymentHistoryIntroBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ehIntroHeader), rootView.findViewById(R.id.ehIntroTitle),
        rootView.findViewById(R.id.ehIntroSubtitle), rootView.findViewById(R.id.ehIntroAction));
  }
}
