package com.belsaro.ui.features.userprofile

import androidx.compose.runtime.Composable

/**
 * Fragment compose content that connects UserProfileScreen's callbacks to fragment navigation.
 */
internal class UserProfileFragmentContentLambda(
    private val fragment: UserProfileFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            // New handler instances are created each time this block runs.
            UserProfileScreen(
                viewModel = fragment.viewModel.value,
                openAccountStatusScreen = UserProfileLinkClickHandler(fragment),
                onCardButtonClick = StatusResultHandler(fragment),
                onUploadDocumentsClick = PopScreenOnBackAction(fragment),
            )
    }
}
