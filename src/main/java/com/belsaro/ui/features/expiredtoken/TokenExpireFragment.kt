package com.belsaro.ui.features.expiredtoken

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroViewIds
import com.belsaro.LayoutIds
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.databinding.NavigationOnlyBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.BackButtonHandlingFragment
import com.belsaro.ui.utils.FragmentUtils
import com.belsaro.ui.utils.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class TokenExpireFragment : BaseFragment(LayoutIds.argFragmentTokenExpire), BackButtonHandlingFragment, BelsaroComponent {

    private val binding by viewBinding { view: View ->
        NavigationOnlyBinding(view as ConstraintLayout, view.findViewById(BelsaroViewIds.navigationBar))
    }
    private val viewModel: TokenExpireViewModel by viewModel()

    /**
     * Returning true consumes the back press; it closes the link the same way as the close button.
     */
    override fun onBackPressed(): Boolean {
        with(FragmentUtils) { closeLinkWithResult("x") }
        return true
    }

    fun onCloseClicked(view: View) {
        with(FragmentUtils) { closeLinkWithResult("x") }
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.navigationBar.setCloseButtonClickListener {onCloseClicked(it)}

        // The flag lives on the view model, which outlives view recreation, so tracking and the
        // refresh run once per view model.
        viewModel.let { viewModel ->
            if (!viewModel.initialized) {
                viewModel.initialized = true
                viewModel.analytics.setUserId(viewModel.belsaroApi.userId)
                viewModel.trackEventManager.analytics.trackEvent(AnalyticsEvent2.USER_TOKEN_EXPIRED, mapOf(
                    "isLinkInit" to false
                ))
                viewModel.callRefreshToken()
            }
        }

        // LiveData redelivers its last value to a new observer, so a recreated view navigates
        // again once the refresh has finished.
        viewModel.tokenState.observe(viewLifecycleOwner) {
            findNavController().navigate(BelsaroViewIds.tokenRefreshedDestination, bundleOf("IS_ROOT" to true))
        }
    }
}
