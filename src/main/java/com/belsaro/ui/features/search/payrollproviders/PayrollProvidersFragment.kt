/*
 * Hosts the payroll providers screen as a fragment whose whole UI is Compose content, and handles
 * the back action itself. The view model, obtained through Koin, supplies the navigation icon
 * state that decides whether back moves up the nav graph or closes the link flow. The other
 * collaborators are injected lazily and are resolved only on first access.
 */
package com.belsaro.ui.features.search.payrollproviders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.navigation.fragment.findNavController
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.global.globalViewModels
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.LinkSession
import com.belsaro.ui.global.usecases.FormSessionUseCase
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

internal class PayrollProvidersFragment :
    BaseFragment(),
    BelsaroComponent,
    BackButtonHandlingFragment {

    val viewModel: PayrollProvidersViewModel by viewModel()

    private val appState: FormSessionUseCase by inject()
    private val sessionManager: LinkSession by inject()
    override fun isNotLinkItemLoginFragment() = false

    private val analytics: LinkEventTracker by inject()
    private val screenTracker by globalViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the lifecycle owner of the view tree is destroyed, so it
        // does not outlive the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Builds the screen content object from this fragment and invokes it as a composable
            // in the same step.
            PayrollProvidersContent(this@PayrollProvidersFragment)()
        }
    }

    /**
     * Acts on the current navigation icon: BACK pops one destination, CLOSE ends the link flow
     * with a fixed result string, and any other value does nothing. Returns true in every case.
     */
    override fun isEnabled(): Boolean {
        when (viewModel.providerConfigLazy.value) {
            NavIcon.BACK -> findNavController().navigateUp()
            NavIcon.CLOSE -> with(FragmentUtils) { closeLinkWithResult("x") }
            else -> Unit
        }
        return true
    }
}
