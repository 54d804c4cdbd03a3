/*
 * Shows the employment-history intro screen. After inflation, onViewCreated wires the header close
 * button, sends each uiState value to an EmploymentHistoryContentBinder that holds the binding and
 * this fragment, and logs a screen event carrying the view model's durationDays.
 */
package com.belsaro.ui.features.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.belsaro.LayoutIds
import com.belsaro.R
import com.belsaro.analytics.Analytics
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.databinding.ArgFragmentEmploymentHistoryIntroBinding
import com.belsaro.di.KoinAware
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject

class EmploymentHistoryIntroFragment : BaseFragment(), KoinAware {

    private val viewModel: EmploymentHistoryIntroViewModel by viewModel()
    private val navigator by lazy { create(R.id.employmentHistoryIntroFragment, OpenDocUploadAction(this)) }
    private val analytics: Analytics by inject()
    private val binding by viewBinding(ArgFragmentEmploymentHistoryIntroBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.ARG_FRAGMENT_EMPLOYMENT_HISTORY_INTRO, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()

        // The delegated binding is read once so the binder and the lines after it share one
        // instance.
        val binding = binding
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binder never writes into a released binding.
        viewModel.uiState.observe(viewLifecycleOwner, Observer(EmploymentHistoryContentBinder(binding, this)))

        // durationDays is read once, when the view is created, so later changes do not reach this
        // event.
        analytics.trackScreen(
            screen = AnalyticsEventName.EH_INTRO,
            props = mapOf(
                "employmentHistoryLength" to viewModel.durationDays
            )
        )
    }

    fun setupCloseButton() {
        binding.header.setCloseButtonClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        // Closes the link with the given result through the FragmentUtils scope; the clicked view
        // is not used.
        with(FragmentUtils) { closeLinkWithResult("x") }
    }
}
