/*
 * Draws the reconnect screen in two layers. An overload taking the view model reads theme, logo,
 * title, subtitle and consent state from LinkItemReconnectViewModel. It hands these, with two
 * callbacks, to a stateless overload that lays them out. That overload puts a navigation bar and a
 * revoke button in the top bar, and a centred column of logo, title, subtitle, reconnect button
 * and consent text in the body.
 */
package com.belsaro.ui.features.connection.reconnect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.BelsaroStrings
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.theme.titleSmall
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.semanticsText
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch


/**
 * The view-model values are passed down as plain values. The revoke click goes to
 * RevokeAccessClickReference, which records an analytics event before touching the sheet state.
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
    RevokeAccessClickReference(viewModel),
    {
      // launch returns at once, so openConnecting runs right away without waiting for
      // reconnectAccount; that work runs in viewModelScope and is not cancelled when this
      // composition leaves.
      viewModel.viewModelScope.launch { viewModel.reconnectAccount() }
      openConnecting()
    }
  )
}

/**
 * Stateless overload that draws only from its parameters. onNavigationClick is wired to the
 * top-bar revoke button and onReconnect to the body's reconnect button, and these callbacks are
 * its only outputs.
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
  // The top bar's revoke button opens the revoke-access sheet.
  Screen(topBar = {
    NavigationBar(action = theme)
    // Full-width box hosting the revoke button.
    Box(modifier = Modifier.fillMaxWidth()) {
      // Compose test lookups find this button by the revoke_button_topbar tag.
      Button(
        modifier = Modifier.align(Alignment.TopEnd).padding(top = 18.dp, end = 20.dp).testTag("revoke_button_topbar"),
        text = stringResource(BelsaroStrings.revokeButtonLabel),
        size = ButtonSize.ExtraSmall,
        type = ButtonType.tertiary,
        enabled = true,
        onClick = onNavigationClick
      )
    }
  }) {
    Column(
      modifier = Modifier.padding(horizontal = 24.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The two spacer weights split the column's leftover height 0.41 to 0.59, which puts the
      // logo-to-button block above centre. For example, with 500 dp left over, 205 dp goes above
      // the logo and 295 dp goes below the button.
      Spacer(modifier = Modifier.weight(0.41f))
      LinkItemLogo(size = 60.dp, icon = linkItemLogo)

      // The 12 dp above and below the title is what separates it from the logo and the subtitle.
      Text(
        modifier = Modifier.padding(vertical = 12.dp).semanticsText("title"),
        text = title,
        style = titleSmall,
        color = ThemeColors.textPrimary,
        textAlign = TextAlign.Center
      )

      Text(
        modifier = Modifier.semanticsText("subtitle"),
        text = subtitle,
        style = bodyMedium,
        color = ThemeColors.textSecondary,
        textAlign = TextAlign.Center
      )

      // Its label comes from the acountAuthError_primaryCTA string id, and 32 dp of top padding
      // sets it apart from the subtitle.
      Button(
        modifier = Modifier.padding(top = 32.dp).semanticsText("reconnect_button"),
        size = ButtonSize.Large,
        text = stringResource(BelsaroStringIds.acountAuthError_primaryCTA),
        type = ButtonType.primary,
        enabled = true,
        onClick = onReconnect
      )

      Spacer(modifier = Modifier.weight(0.59f))

      // Placed after the lower spacer, the consent text stays at the bottom of the column with 32
      // dp beneath it, whatever size the spacers take.
      ConsentClickableText(modifier = Modifier.padding(bottom = 32.dp).semanticsText("consentClickableText"), consentState)
    }
  }
}
