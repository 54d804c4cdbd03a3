/*
 * Success screen of the forms flow. The internal overload binds back handling, a one-shot submit
 * effect and the Done action to FormViewModel3 and the hosting activity. It then hands the title
 * and subtitle to a private overload that builds a Screen with a close-button top bar and the
 * success content.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.BackHandler

@Composable
internal fun FormSuccessScreen(
    viewModel: FormViewModel3
) {
    // Throws ClassCastException when the screen is hosted by any other activity, so it must stay
    // inside BelsaroMainActivity.
    val activity = LocalContext.current as BelsaroMainActivity

    // System back runs FormBackAction with the same view model and activity that the Done action
    // uses.
    BackHandler(FormBackAction(viewModel = viewModel, activity = activity))

    // Keyed on viewModel, so SubmitSuccessEffect runs once per view model instance and restarts
    // only if a different instance is passed in.
    LaunchedEffect(viewModel) {
        SubmitSuccessEffect(viewModel = viewModel)
    }

    FormSuccessScreen(
        title = viewModel.title,
        message = viewModel.subtitle,
        onDone = DoneClickAction(controller = viewModel, activity = activity)
    )
}

/**
 * The message may be null here; it is passed unchanged into FormSuccessScreenContent together with
 * the title and onDone.
 */
@Composable
private fun FormSuccessScreen(
    title: String,
    message: String?,
    onDone: () -> Unit,
) {
    Screen(topBar = { FormSuccessCloseButtonLambda() }, content = FormSuccessScreenContent(title, message, onDone))
}

/**
 * Renders the large primary Done button, which calls onDone when clicked.
 */
@Composable
fun ActionContent(
    title: String,
    message: String,
    onDone: () -> Unit
) {
    Button(
        text = stringResource(id = BelsaroStringIds.formsSuccessDone),
        size = ButtonSize.Large,
        type = ButtonType.primary,
        onClick = onDone,
    )
}
