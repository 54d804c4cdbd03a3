/*
 * Sets up the connecting screen after its view is created. It shows the data partner's avatar,
 * routes account connection changes through a status handler into OnConnectingStateChanged, and
 * starts the timeout, retry, dot and delayed check work. It then binds the loader phases, timings
 * and bottom Compose content to the view model, and logs the loader screen. The coroutines use the
 * view lifecycle scope, so they are cancelled when the view is destroyed.
 */
package com.belsaro.ui.features.connection.connecting

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.features.common.AccountStatusChangeHandler
import com.belsaro.ui.features.common.LinkItemDependencies
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.DataPartnerAccount
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.AvatarImages
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ViewCreatedSetup(
    private val fragment: LinkItemConnectingFragment,
    private val view: View,
    private val bundle: Bundle?
) : () -> Unit {
    override fun invoke(): Unit = with(fragment) {
        setUpFragment(this@ViewCreatedSetup.view, bundle)

        // Throws IllegalStateException when no account is set, and ClassCastException if the
        // account is not a data partner account.
        val dataPartner = checkNotNull(appState.fieldsLiveData.value) { "Account for link item flow is required" } as DataPartnerAccount
        with(AvatarImages) {
            binding.imageView.setAvatarImage( dataPartner.dataPartner.logoUrl, dataPartner.dataPartner.name, NoOpUnitAction(), NoOpAction())
        }

        val dependencies = commonService

        val liveData = MediatorLiveData<ChangeResult>()
        // The flag starts true and is handed to the handler as a shared mutable cell.
        val isConnectionlessAccount = Ref.BooleanRef()
        isConnectionlessAccount.element = true
        val state = dependencies.appState.connectionLiveData
        val observer1 = AccountStatusChangeHandler(dependencies, isConnectionlessAccount, lifecycleScope, liveData)
        liveData.addSource(state, FunctionObserver(observer1))

        val connectingObserver = OnConnectingStateChanged(fragment)
        // A MediatorLiveData listens to its sources only while it has an active observer, so this
        // observe lets connection changes flow through.
        liveData.observe(viewLifecycleOwner, FunctionObserver(connectingObserver))

        bindCloseButton()

        // The timeout and retry coroutines start only while the use case is loading.
        if (useCase.loading) {
            viewLifecycleOwner.lifecycleScope.launch { timeoutCoroutine() }
            viewLifecycleOwner.lifecycleScope.launch { timeoutRetryCoroutine(fragment) }
        }

        startDotAnimation()
        viewLifecycleOwner.lifecycleScope.launch { delayedConnectionCheck(fragment) }

        val connectingStateObserver = SetConnectingContent(fragment)
        viewModel.combinedState.observe(viewLifecycleOwner, FunctionObserver(connectingStateObserver))

        binding.loadingIndicator.getThreeCirclesPhase()
            .observe(viewLifecycleOwner, FunctionObserver(OnPhaseIndexChanged(fragment)))

        binding.loadingIndicator.setDurations(viewModel.timeouts)

        binding.composeBottom.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                ProgressInterruptionContent(fragment)
            }
        }

        analytics.analytics.trackScreenNoProps(AnalyticsEventName.LOADER)
    }
}
