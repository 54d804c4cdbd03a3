/*
 * Connects FormViewModel to the additional-details screen. Two effects keyed on the view model
 * send the details event and start FormFlowCollector with the success navigation. The loading,
 * first-name and last-name flows are collected as state and passed, with wrapper callbacks, to a
 * private stateless overload that places the content under a close navigation bar.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.NavIcon

@Composable
internal fun DocUploadAdditionalDetailsScreen(
    viewModel: FormViewModel,
    openDocUploadSuccess: () -> Unit
) {
    // Keyed on viewModel, so the event is sent once per view model rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.sendDocumentUploadDetailsEvent()
    }
    LaunchedEffect(viewModel) {
        FormFlowCollector(viewModel, openDocUploadSuccess)(this)
    }

    // Each collectAsState read recomposes this screen when its flow emits.
    val isVisible = viewModel.getLoading().collectAsState().value
    val firstName = viewModel.getFirstName().collectAsState().value
    val lastName = viewModel.getLastName().collectAsState().value

    DocUploadAdditionalDetailsScreen(
        isVisible = isVisible,
        firstName = firstName,
        onFirstNameChange = FirstNameChangeReference(viewModel),
        lastName = lastName,
        onLastNameChange = LastNameChangeReference(viewModel),
        onNext = OnCompleteClickReference(viewModel)
    )
}

@Composable
private fun DocUploadAdditionalDetailsScreen(
    isVisible: Boolean,
    firstName: String,
    onFirstNameChange: (String) -> Unit,
    lastName: String,
    onLastNameChange: (String) -> Unit,
    onNext: () -> Unit
) {
    Screen(
        topBar = { NavigationBar(NavIcon.CLOSE) },
    ) {
        DocUploadAdditionalDetailsContent(
            firstName = firstName,
            onFirstNameChange = onFirstNameChange,
            lastName = lastName,
            onLastNameChange = onLastNameChange,
            isVisible = isVisible,
            onNext = onNext
        )
    }
}
