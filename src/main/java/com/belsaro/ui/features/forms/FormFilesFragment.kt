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
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Hosts the files of one file field (initial doc-upload flow): the list, the add button and its
 * source sheet. Reached from the form through BelsaroViewIds.filesList.
 */
class FormFilesFragment : BaseFragment(), KoinAware {

    override val isNotLinkItemLoginFragment: Boolean = false

    internal val viewModel: Lazy<FormViewModel2> = viewModel()

    /**
     * A confirmed camera photo or picked file is uploaded through the view model.
     */
    internal val presenter by lazy { DocUploadLauncher(this, UploadPickerFileFunction(viewModel.value)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(composableLambdaInstance(1074247239, true, FormFilesContentLambda2(this@FormFilesFragment)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val launcher = presenter
        launcher.context = requireContext()
        launcher.trackScreen = ScreenTrackingFunction(viewModel.value)
        launcher.initialDocUploadFlow = true
        launcher.registerPermissionLauncher()
        launcher.registerCameraLauncher()
        launcher.registerFileLauncher()
        launcher.registerImageLauncher()
    }
}
