/*
 * Hosts the link-item success screen in a fragment by returning a ComposeView that renders
 * LinkItemSuccessScreen with a view model from Koin and a document-upload navigation callback.
 */
package com.belsaro.ui.features.connection.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.features.common.DocUploadNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class LinkItemSuccessFragment : BaseFragment(), KoinAware {

    private val viewModel by viewModel<ConnectionSuccessViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches from the window, so it follows the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LinkItemSuccessScreen(
                    viewModel = viewModel,
                    onUploadDocuments = DocUploadNavigation(this@LinkItemSuccessFragment)
                )
            }
        }
    }
}
