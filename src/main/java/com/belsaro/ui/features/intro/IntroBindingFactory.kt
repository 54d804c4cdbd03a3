/*
 * Builds the intro screen's view binding from an inflated root view. invoke looks up each required
 * child by resource ID and throws NullPointerException for the first one that is missing. It then
 * casts the root and the children to their widget types and passes them to the binding
 * constructor. BINDER holds one shared instance for callers that need a (View) -> binding
 * function.
 */
package com.belsaro.ui.features.intro

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.belsaro.R
import com.belsaro.databinding.ArgFragmentIntroBinding
import com.belsaro.ui.components.BelsaroButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.BelsaroUnderlinedButton
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Implementing the function type lets an instance be passed anywhere a (View) ->
 * ArgFragmentIntroBinding is expected.
 */
class IntroBindingFactory : (View) -> ArgFragmentIntroBinding {
  override fun invoke(view: View): ArgFragmentIntroBinding {
    val rootView = view
    val id = R.id.introImage
    // introImage is only checked for presence; it is neither kept nor passed to the binding.
    if (ViewBindings.findChildViewById<View>(rootView, id) == null) {
      // getResourceName turns the numeric ID into its resource name, so the message names the
      // missing view rather than a bare number.
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id))
    }
    // linkItemLogo is the first view kept, and it becomes the logo argument of the binding.
    val id_1 = R.id.linkItemLogo
    val logoView = ViewBindings.findChildViewById<View>(rootView, id_1)
    if (logoView == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_1))
    }
    // The checks run in a fixed order, so when several views are missing only the first one
    // reached is reported.
    val id_2 = R.id.loadingGroup
    val loadingGroup = ViewBindings.findChildViewById<View>(rootView, id_2)
    if (loadingGroup == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_2))
    }
    val id_3 = R.id.textLoading1
    val textLoading1 = ViewBindings.findChildViewById<View>(rootView, id_3)
    if (textLoading1 == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_3))
    }
    val id_4 = R.id.imageLoading2
    val imageLoading2 = ViewBindings.findChildViewById<View>(rootView, id_4)
    if (imageLoading2 == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_4))
    }
    val id_5 = R.id.textLoading2
    val textLoading2 = ViewBindings.findChildViewById<View>(rootView, id_5)
    if (textLoading2 == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_5))
    }
    val id_6 = R.id.imageLoading3
    val imageLoading3 = ViewBindings.findChildViewById<View>(rootView, id_6)
    if (imageLoading3 == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_6))
    }
    val id_7 = R.id.progressBar
    val progressView = ViewBindings.findChildViewById<View>(rootView, id_7)
    if (progressView == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_7))
    }
    val id_8 = R.id.navigationBar
    val navbarView = ViewBindings.findChildViewById<View>(rootView, id_8)
    if (navbarView == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_8))
    }
    val id_9 = R.id.actionButton
    val actionButton = ViewBindings.findChildViewById<View>(rootView, id_9)
    if (actionButton == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_9))
    }
    val id_10 = R.id.secondaryActionButton
    val secondaryActionView = ViewBindings.findChildViewById<View>(rootView, id_10)
    if (secondaryActionView == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_10))
    }
    val id_11 = R.id.subtitle
    val subtitleView = ViewBindings.findChildViewById<View>(rootView, id_11)
    if (subtitleView == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_11))
    }
    val id_12 = R.id.title
    val titleView = ViewBindings.findChildViewById<View>(rootView, id_12)
    if (titleView == null) {
      throw NullPointerException("Missing required view with ID: " + 
          rootView.getResources().getResourceName(id_12))
    }
    // The root itself is cast to ConstraintLayout, so this factory fits only a layout whose root
    // is a ConstraintLayout. Each child cast assumes its ID names the matching widget type; a
    // mismatch throws ClassCastException here instead of the NullPointerException above. The
    // argument order must follow the binding constructor's parameter order.
    return ArgFragmentIntroBinding((rootView as ConstraintLayout),
        (logoView as BelsaroLinkItemLogo), (loadingGroup as Group),
        (textLoading1 as BelsaroTextView), (imageLoading2 as
        ImageView), (textLoading2 as BelsaroTextView),
        (imageLoading3 as ImageView), (progressView as ProgressBar),
        (navbarView as BelsaroNavigationBar), (actionButton as
        BelsaroButton), (secondaryActionView as
        BelsaroUnderlinedButton), (subtitleView as
        BelsaroTextView), (titleView as
        BelsaroTextView))
  }

  companion object {
    @JvmField
    val BINDER = IntroBindingFactory()
  }
}
