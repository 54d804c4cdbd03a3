package com.belsaro.ui.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Pass the [ViewBinding] bind method as a function reference.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
) : ViewBindingProperty<Fragment, T> = ViewBindingProperty(this, viewBindingFactory)
