/*
 * Shows the uploaded documents list in a ComposeView and, once the view exists, prepares the
 * screen tracker: it sets a context, a screen-tracking callback and a non-initial flow, then
 * registers permission, camera, file and image launchers.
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

class UploadedDocumentsListFragment : BaseFragment(), KoinAware {

    override fun isNotLinkItemLoginFragment(): Boolean = false

    internal val viewModel: FormFilesViewModel by viewModel()

    /**
     * Built by UploadedDocumentsViewModelProvider2 on first access, which happens in
     * onViewCreated.
     */
    internal val screenTracker by lazy(UploadedDocumentsViewModelProvider2(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The content is built from this fragment, so it can reach viewModel and
            // screenTracker.
            setContent(UploadedDocumentsListContent(this@UploadedDocumentsListFragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val launcher = screenTracker
        val trackScreen = TrackScreenRef(viewModel)
        // The context, the tracking callback and the flow flag are set before any launcher is
        // registered.
        launcher.context = launcher.fragment.requireContext()
        launcher.trackScreen = trackScreen
        launcher.initialDocUploadFlow = false
        // All four registrations run on every onViewCreated, including after the view is
        // recreated.
        launcher.registerPermissionLauncher()
        launcher.registerCameraLauncher()
        launcher.registerFileLauncher()
        launcher.registerImageLauncher()
    }
}
