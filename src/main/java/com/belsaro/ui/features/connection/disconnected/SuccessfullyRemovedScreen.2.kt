package com.belsaro.ui.features.connection.disconnected

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.belsaro.BelsaroMainActivity
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.Screen
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.NavIcon

@Composable
internal fun SuccessfullyRemovedScreen(viewModel: DisconnectedViewModel) {
    // Keyed on the view model, so the effect starts once per instance and is not restarted by
    // recomposition. It is cancelled when this screen leaves composition.
    LaunchedEffect(viewModel, { RemoveConnectionSuccessEffect(viewModel) })

    // Throws ClassCastException if this screen is hosted by any other activity.
    val activity = LocalContext.current as BelsaroMainActivity

    // Back presses are intercepted only while the nav icon is CLOSE. Otherwise the default back
    // handling applies.
    if (viewModel.navAction == NavIcon.CLOSE) {
        BackHandler(onBackPressed = ActivityNavigateAction(activity))
    }

    SuccessfullyRemovedScreen(
        navAction = viewModel.navAction,
        icon = viewModel.icon,
        title = viewModel.title,
        showReturnButton = viewModel.isDismissed,
        returnToSearchButtonTitle = viewModel.returnToSearchButtonTitle,
        doneButtonTitle = viewModel.doneButtonTitle,
        onReturnToSearchClick = ReturnToSearchAction(
            viewModel, activity
        ),
        onDoneClick = FooterButtonAction(activity),
    )
}

@Composable
internal fun SuccessfullyRemovedScreen(
    navAction: NavIcon,
    icon: LinkItemIcon,
    title: UiString,

    showReturnButton: Boolean,
    returnToSearchButtonTitle: String,
    doneButtonTitle: UiString,

    onReturnToSearchClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    Screen(
        appBar = {
            ScreenAppBar(navAction)
        },
        content = {
            SuccessfullyRemovedScreen(
                icon = icon,
                title = title,

                showReturnButton = showReturnButton,
                returnToSearchButtonTitle = returnToSearchButtonTitle,
                doneButtonTitle = doneButtonTitle,

                onReturnToSearchClick = onReturnToSearchClick,
                onDoneClick = onDoneClick,
            )
        },
    )
}
