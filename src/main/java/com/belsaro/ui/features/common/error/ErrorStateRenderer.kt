/*
 * Renders an ErrorState onto the error screen and reports the error. It chooses between the
 * composed overlapping icons and the single center icon, and between the large and medium title.
 * It then fills the description, the details-button visibility and the button text, and stores the
 * resolved message on the fragment's view model. Finally it maps the view model's error to a
 * LinkError type for the host's onError callback and sends a tracking event.
 */
package com.belsaro.ui.features.common.error

import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.belsaro.LinkError
import com.belsaro.common.extensions.showAndApply
import com.belsaro.common.extensions.setUiText
import com.belsaro.databinding.ArgFragmentErrorBinding
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.OverlappedIcons
import com.belsaro.ui.global.models.CallbackMissingException
import com.belsaro.ui.global.models.ConnectionNotFoundException
import com.belsaro.ui.global.models.DdsConfigNotCompatible
import com.belsaro.ui.global.models.DdsNotSupported
import com.belsaro.ui.global.models.InvalidAccountId
import com.belsaro.ui.global.models.InvalidTokenException
import com.belsaro.ui.global.models.MissingDataException
import com.belsaro.ui.global.models.PartnerUnavailableException
import com.belsaro.ui.global.models.UnknownErrorException

/**
 * Callback wrapper for ui rendering
 *
 * @property fragment
 */
internal class ErrorStateRenderer(private val fragment: ErrorFragment) : (ErrorState) -> Unit {
    override fun invoke(state: ErrorState) {
        val binding: ArgFragmentErrorBinding = fragment.binding
        // With a visual, titleRes is drawn as the upper icon over that visual inside logosBox and
        // the plain center icon is hidden; without one, logosBox is hidden and only the center
        // icon shows titleRes.
        if (state.visual != null) {
            binding.logosBox.visibility = View.VISIBLE

            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner, so the composed icons are released together with the fragment's view.
            binding.logosBox.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            binding.logosBox.setContent {
                OverlappedIcons(
                    iconBelow = state.visual,
                    iconAbove = LinkItemIcon(state.titleRes, false),
                )
            }

            binding.centerIconView.visibility = View.GONE
        } else {
            binding.logosBox.visibility = View.GONE
            binding.centerIconView.showAndApply(ErrorIconBinder(state))
        }

        // primaryFlag selects exactly one of the two title labels and explicitly hides the other,
        // so a second render with a different flag never leaves both visible.
        if (state.primaryFlag) {
            binding.largeTitleLabel.showAndApply(ShowTextOnVisible(fragment, state))
            binding.mediumTitleLabel.visibility = View.GONE
        } else {
            binding.largeTitleLabel.visibility = View.GONE
            binding.mediumTitleLabel.showAndApply(ShowTextOnVisibleCopy(fragment, state))
        }
        binding.description.setUiText(fragment.requireContext(), state.secondaryRef)
        // secondaryFlag only controls whether the details button is shown.
        binding.errorDetailsButton.visibility = if (state.secondaryFlag) View.VISIBLE else View.GONE
        binding.button.text = fragment.getString(state.messageRes)
        // errorMessage must be set before the report below, because both LinkError and trackError
        // read it.
        fragment.viewModel.errorMessage =
            state.secondaryRef.resolve(fragment.requireContext())

        // apply returns the view model, so trackError runs on every render, even when
        // wasHandled is already true.
        fragment.viewModel.apply {
            // The error is reported to the host callback only once
            if (!wasHandled) {
                val err = LinkError(
                    when (error) {
                        // Object errors such as MissingDataException are matched by equality,
                        // while the is-branches match any instance of their class; an error
                        // matching no branch falls through to GENERIC.
                        MissingDataException -> LinkError.Type.INVALID_ITEMS
                        is InvalidAccountId -> LinkError.Type.INVALID_ACCOUNT_ID
                        ConnectionNotFoundException -> LinkError.Type.INVALID_DDS_CONFIG
                        InvalidTokenException -> LinkError.Type.INVALID_USER_TOKEN
                        CallbackMissingException -> LinkError.Type.CALLBACK_UNDEFINED
                        PartnerUnavailableException -> LinkError.Type.CARD_ISSUER_UNAVAILABLE
                        is UnknownErrorException -> LinkError.Type.EXPIRED_USER_TOKEN
                        is DdsNotSupported -> LinkError.Type.DDS_NOT_SUPPORTED
                        is DdsConfigNotCompatible -> LinkError.Type.INCOMPATIBLE_DDS_CONFIG
                        else -> LinkError.Type.GENERIC
                    },
                    errorMessage,
                    errorDetailsText,
                )
                // onError may be null. wasHandled is still set, so this error is never offered to the
                // callback on later renders.
                appState.config.onError?.invoke(err)
                wasHandled = true
            }
        }.screenEventManager.trackError(
            fragment.viewModel.errorType,
            fragment.viewModel.errorMessage,
            fragment.viewModel.errorDetailsText,
        )
    }
}
