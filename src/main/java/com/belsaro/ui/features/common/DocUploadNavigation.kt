/*
 * Opens document upload with false; the fragment must be a BaseFragment, or the cast throws
 * ClassCastException.
 */
package com.belsaro.ui.features.common

import androidx.fragment.app.Fragment
import com.belsaro.ui.utils.FragmentUtils

internal class DocUploadNavigation(private val fragment: Fragment) : () -> Unit {
    override fun invoke() = with(FragmentUtils) { (fragment as BaseFragment).navigateToDocUpload(false) }
}
