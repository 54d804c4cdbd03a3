/*
 * Hosts the file preview screen in a ComposeView. It wires the screen to the Koin preview view
 * model and two navigation callbacks: one pops the back stack, and the other is
 * FormFilePreviewBackAction bound to this fragment.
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
import androidx.navigation.fragment.NavHostFragment

/**
 * Shows a picked file (PDF or image) for confirmation before it is uploaded. Reached through
 * BelsaroViewIds.formFilePreview from DocUploadLauncher.
 */
class FormFilePreviewFragment : BaseFragment(), KoinAware {

    override fun isNotLinkItemLoginFragment() = false

    /**
     * The property is held as a Lazy, so the view model is created only when .value is first read
     * during composition.
     */
    internal val viewModel: Lazy<UploadPreviewViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The nav controller is looked up while composing, so the fragment must already
                // sit inside a navigation host, or NavHostFragment.findNavController throws. Its
                // pop function and the fragment's back action reach the screen as separate
                // callbacks.
                filePreviewScreen(
                    viewModel.value,
                    NavHostFragment.findNavController(this@FormFilePreviewFragment).PopBackStackFunction(),
                    FormFilePreviewBackAction(this@FormFilePreviewFragment),
                )
            }
        }
    }
}
