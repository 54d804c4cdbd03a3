/*
 * Shows the delete-success screen for a DocumentPreviewViewModel. An effect keyed on the view
 * model runs DocumentsDeletedEvent, and the view model's uploadMode picks the navigation bar icon.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.belsaro.BelsaroMainActivity
import androidx.compose.foundation.layout.Column
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.NavIcon

@Composable
internal fun DocUploadDeleteSuccessScreen(viewModel: DocumentPreviewViewModel) {
    // Null when the context is not BelsaroMainActivity; both actions still receive it.
    val activity = LocalContext.current as? BelsaroMainActivity

    LaunchedEffect(viewModel) {
        DocumentsDeletedEvent(viewModel)(this)
    }

    // Back presses are intercepted here only in CLOSE mode; in any other mode this screen
    // registers no back handler.
    if (viewModel.uploadMode == NavIcon.CLOSE) {
        BackHandler(ActivityCallbackLambda(activity))
    }
    DocUploadDeleteSuccessScreen(viewModel.uploadMode, OnBackPressedAction(activity))
}

@Composable
private fun DocUploadDeleteSuccessScreen(
    navIcon: NavIcon,
    onBack: () -> Unit,
) {
    Screen(
        topBar = { NavigationBar(navIcon) },
    ) {
        // The content builder returns a Column-scoped lambda, which is invoked with this Column as
        // its receiver.
        Column { DocUploadDeleteSuccessScreenContent(onBack)(this) }
    }
}
