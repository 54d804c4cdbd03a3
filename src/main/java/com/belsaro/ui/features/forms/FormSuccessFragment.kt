/*
 * Shows the form success screen as a single Compose view, with content from FormSuccessContent
 * bound to this fragment and FormViewModel3 supplied by Koin.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FormSuccessFragment : BaseFragment(), BelsaroComponent {

    internal val viewModel: FormViewModel3 by viewModel()

    override fun isNotLinkItemLoginFragment(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(FormSuccessContent(this@FormSuccessFragment))
        }
    }
}
