/*
 * Hosts the documents-deleted confirmation in a ComposeView. The content is built from the
 * fragment itself rather than from the view model.
 */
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

/**
 * The "documents deleted" confirmation. Reached through BelsaroViewIds.uploadedDocumentPreviewNext.
 */
internal class DocUploadDeleteSuccessFragment : BaseFragment(), KoinAware {

    override fun isNotLinkItemLoginFragment() = false

    /**
     * The property is the Lazy itself, so Koin creates the view model only when .value is first
     * read.
     */
    internal val viewModel: Lazy<DocumentPreviewViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content object is passed straight to setContent as the composable, with no
            // wrapping lambda.
            setContent(DocUploadDeleteSuccessContent(this@DocUploadDeleteSuccessFragment))
        }
    }
}
