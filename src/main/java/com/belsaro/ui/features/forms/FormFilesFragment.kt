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
 * Hosts the files of one file field (initial doc-upload flow): the list, the add button and its
 * source sheet. Reached from the form through BelsaroViewIds.filesList. The content is set in
 * source; FormFilesContentLambda2 is its compiled form.
 */
class FormFilesFragment : BaseFragment(), KoinAware {

    override fun isNotLinkItemLoginFragment() = false

    internal val viewModel: Lazy<FormViewModel2> = viewModel()

    /**
     * A confirmed camera photo or picked file is uploaded through the view model.
     */
    internal val presenter by lazy { DocUploadLauncher(this, viewModel.value::uploadPickerFileIfNeeded) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity-result launchers must be registered before the fragment is started.
        val launcher = presenter
        launcher.initialDocUploadFlow = true
        launcher.registerPermissionLauncher()
        launcher.registerCameraLauncher()
        launcher.registerFileLauncher()
        launcher.registerImageLauncher()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FormFilesScreen(
                    viewModel.value,
                    presenter,
                    OpenFormFilesAction(this@FormFilesFragment),
                    GoBackFunction(this@FormFilesFragment),
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.context = requireContext()
        presenter.trackScreen = ScreenTrackingFunction(viewModel.value)
        // Each change of the uploaded or uploading files refreshes the list, the count and the add button.
        viewModel.value.formUseCase.loadingState.observe(viewLifecycleOwner, documentsStateObserver(this))
    }
}
