package com.belsaro.ui.features.connection.reconnect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w1
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.components.NavigationTopBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.semanticsText
import kotlinx.coroutines.launch


/**
 * Binds the view model's values and actions to the stateless overload below. View model fields are
 * read once per composition.
 */
@Composable
internal fun LinkItemReconnectScreen(viewModel: LinkItemReconnectViewModel, openConnecting: () -> Unit) {
  val theme = viewModel.theme
  val linkItemLogo = viewModel.linkLogo
  val title = viewModel.titleText
  val subtitle = viewModel.subtitleText
  val consentState = viewModel.consentState
  LinkItemReconnectScreen(
    theme,
    linkItemLogo,
    title,
    subtitle,
    consentState,
    { viewModel.viewModelScope.launch { viewModel.openRevokeAccessSheet() } },
    {
      // Launched in viewModelScope so the reauth request outlives this screen. openConnecting runs
      // right away and does not wait for the request to finish.
      viewModel.viewModelScope.launch { viewModel.reconnectAccount() }
      openConnecting()
    }
  )
}

/**
 * Takes only plain values and callbacks, so it can be shown without a view model.
 */
@Composable
internal fun LinkItemReconnectScreen(
  theme: NavIcon,
  linkItemLogo: LinkItemIcon,
  title: String,
  subtitle: String,
  consentState: ConsentClickableTextConfig,
  onNavigationClick: () -> Unit,
  onReconnect: () -> Unit
) {
  // The navigation icon is the one that opens the revoke-access sheet.
  Screen(topBar = { NavigationTopBar(navIcon = theme, onNavigationClick = onNavigationClick) }) {
    Column(
      modifier = Modifier.padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The two weights share the leftover height 41:59. With 100dp free, 41dp sit above the logo
      // and 59dp below the button, so the content sits slightly above centre.
      Spacer(modifier = Modifier.weight(0.41f))
      LinkItemLogo(size = 60.dp, logo = linkItemLogo)

      Text(
        modifier = Modifier.padding(vertical = 12.dp).semanticsText("title"),
        text = title,
        style = Typography.titleSmall,
        color = ThemeColors.textPrimary,
        textAlign = TextAlign.Center
      )

      Text(
        modifier = Modifier.semanticsText("subtitle"),
        text = subtitle,
        style = Typography.bodyMedium,
        color = ThemeColors.textSecondary,
        textAlign = TextAlign.Center
      )

      Button(
        modifier = Modifier.padding(top = 32.dp).semanticsText("reconnect_button"),
        size = ButtonSize.Large,
        text = stringResource(BelsaroStringIds.acountAuthError_primaryCTA),
        type = ButtonType.primary,
        enabled = true,
        onClick = onReconnect
      )

      Spacer(modifier = Modifier.weight(0.59f))

      // Placed after the weighted spacer, so the consent text always sits at the bottom.
      ConsentClickableText(modifier = Modifier.padding(bottom = 32.dp).semanticsText("consentClickableText"), consentState)
    }
  }
}

class LinkItemReconnectScreen(
    val viewModel: LinkItemReconnectViewModel,
    val onClose: () -> Unit,
    val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The incoming changed value is not read, and only changedFlags with bit 0 set reaches
        // w1.a.
        ReconnectScreen(
            viewModel,
            onClose,
            composer,
            w1.a(changedFlags or 1),
        )
    }
}
