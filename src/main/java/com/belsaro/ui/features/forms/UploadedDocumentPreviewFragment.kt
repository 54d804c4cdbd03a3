/*
 * Hosts the uploaded-document preview screen in a ComposeView, passing it the Koin-provided
 * DocUploadViewModel, a lambda built on this fragment, and a back-stack pop on the view's
 * NavController.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.Navigation
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadedDocumentPreviewFragment : BaseFragment(), KoinAware {

    /**
     * Kept as a Lazy and resolved at the first value read, inside the composition.
     */
    internal val viewModel: Lazy<DocUploadViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle rather than the fragment's, so
            // it is rebuilt each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The screen gets the removal-success navigation and a back step on this view's
            // NavController.
            setContent {
                UploadedDocumentPreviewScreen(
                    viewModel.value,
                    UploadedDocumentPreviewLambda(this@UploadedDocumentPreviewFragment),
                    PopBackStackReference(Navigation.findNavController(this)),
                )
            }
        }
    }
}
