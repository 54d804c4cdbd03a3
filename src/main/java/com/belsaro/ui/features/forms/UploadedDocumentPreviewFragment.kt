package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadedDocumentPreviewFragment : BaseFragment(), KoinAware {

    val viewModel: DocUploadViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach, so it is tied to onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content receives both the fragment and this ComposeView.
            setContent { UploadedDocumentPreviewContent(this@UploadedDocumentPreviewFragment, this) }
        }
    }
}
