/*
 * Lays out the login screen as one vertically scrolling, horizontally centred column. From top to
 * bottom it shows the partner header, an optional auth-method pill, an optional error box, the
 * caller-supplied auth form and the connect button. Below those come an animated help text, the
 * login help view and an optional partnering link. It is stateless: every value and click handler
 * comes in as a parameter, and the spacing between parts changes with which optional parts are
 * present.
 */
package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.LinkItemHeader
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.theme.bodySmall
import com.belsaro.ui.theme.emphasized
import com.belsaro.ui.theme.labelMedium
import com.belsaro.ui.utils.semanticsText

/**
 * A null authMethod, loginError, helpConfig or partneringText drops or empties its part of the
 * screen. authForm receives a Modifier that already carries its top padding and should apply it.
 */
@Composable
fun LoginScreenContent(
    scrollState: ScrollState,
    item: ListResponse.DataPartner,
    title: String,
    authMethod: LoginAuthMethodSelectionState?,
    loginError: String?,
    addTopSpacing: Boolean,
    isContentVisible: Boolean,
    helpConfig: ConsentClickableTextConfig?,
    isHintShown: Boolean,
    isLoginHelpVisible: Boolean,
    isConnectEnabled: Boolean,
    showPartnering: Boolean,
    partneringText: String?,
    onAuthMethodPickerClick: () -> Unit,
    loginHelpButtonClick: () -> Unit,
    notYourPayrollProviderButtonClick: () -> Unit,
    onConnect: () -> Unit,
    onDisabledClick: () -> Unit,
    onPartneringBoxClick: () -> Unit,
    onDeepLinkExitClick: () -> Unit,
    authForm: @Composable (Modifier) -> Unit,
) {
    // Horizontal padding of 24dp and bottom padding of 32dp are applied after fillMaxSize, so they
    // inset the content inside the full-size column.
    Column(
        modifier = Modifier
            .verticalScroll(scrollState)
            .fillMaxSize()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The partner logo is built only when the item has a hint, from that hint's logo URL and
        // key label; without a hint, partnerLogo is null.
        LinkItemHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = if (addTopSpacing) 20.dp else 0.dp,
                ),
            itemLogo = LinkItemIcon(item.logoUrl, item.name),
            partnerLogo = item.hint?.let { hint -> LinkItemIcon(hint.logoUrl, hint.keyLabel) },
            title = title
        )
        // The pill sits 10dp under the header and carries the "authMethodSelectPill" semantics
        // text in both of its forms.
        authMethod?.let {
            val pillModifier = Modifier
                .semanticsText("authMethodSelectPill")
                .padding(top = 10.dp)
            // With dropdown set, the pill is a small ghost button with a dropdown icon that calls
            // onAuthMethodPickerClick. Otherwise it is a static label with an optional logo and no
            // click handler.
            if (it.dropdown) {
                Button(
                    modifier = pillModifier,
                    text = it.title,
                    size = ButtonSize.Small,
                    type = ButtonType.ghost,
                    enabled = true,
                    icon = it.logoUrl,
                    trailingIcon = painterResource(R.drawable.dropdown_icon),
                    onClick = onAuthMethodPickerClick
                )
            } else {
                Row(
                    modifier = pillModifier,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f, fill = false) lets a long label shrink and wrap inside the row,
                    // which keeps room for the 16dp logo after it.
                    Text(
                        text = stringResource(R.string.auth_method_label, it.title),
                        modifier = Modifier.weight(1f, fill = false),
                        color = ThemeColors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = labelMedium
                    )
                    // The logo appears only when logoUrl is non-null. It is cropped into a 16dp
                    // circle 6dp after the label and has an empty content description.
                    if (it.logoUrl != null)
                        AsyncImage(
                            model = it.logoUrl,
                            modifier = Modifier
                                .padding(
                                    start = 6.dp
                                )
                                .size(
                                    16.dp
                                )
                                .clip(
                                    shape = CircleShape
                                ),
                            contentDescription = "",
                            contentScale = ContentScale.Crop,
                        )
                }
            }
        }
        // Modifier order matters here. The 24dp top padding comes before clip and background, so
        // it stays outside the red box, while the later 14dp/12dp padding insets the text inside
        // it.
        loginError?.let { error ->
            val errorBoxModifier = Modifier
                .semanticsText("loginErrorBox")
                .fillMaxWidth()
                .padding(top = 24.dp)
                .clip(
                    shape = RoundedCornerShape(10.dp),
                )
                .background(ThemeColors.errorBackground)
                .padding(horizontal = 14.dp, vertical = 12.dp)
            Text(
                modifier = errorBoxModifier,
                text = error,
                color = ThemeColors.errorText,
                textAlign = TextAlign.Center,
                style = bodyMedium
            )
        }
        // The form's top gap depends on what sits above it: 16dp after an error box, 20dp after an
        // auth-method pill, otherwise 24dp. The error case is checked first, so with both an error
        // and a pill the gap is 16dp.
        authForm(
            Modifier
                .padding(
                    top = when {
                        loginError != null -> 16.dp
                        authMethod != null -> 20.dp
                        else -> 24.dp
                    },
                ),
        )
        // onDisabledClick is passed along with onConnect, so taps on the disabled button can still
        // be handled.
        LoginConnectButton(enabled = isConnectEnabled, onConnect = onConnect, onDisabledClick = onDisabledClick)
        // Fade and vertical expand/shrink share one 200 ms tween with the same cubic easing, so
        // height and opacity change together. When isContentVisible is true but helpConfig is
        // null, the animated block has no content.
        AnimatedVisibility(
            visible = isContentVisible,
            enter = fadeIn(
                initialAlpha = 0.0f,
                animationSpec = tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.30f, 0.0f, 0.45f, 1.0f)
                )
            ) + expandVertically(
                tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.30f, 0.0f, 0.45f, 1.0f)
                )
            ),
            exit = fadeOut(
                targetAlpha = 0.0f,
                animationSpec = tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.30f, 0.0f, 0.45f, 1.0f)
                )
            ) + shrinkVertically(
                tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.30f, 0.0f, 0.45f, 1.0f)
                )
            )
        ) {
            helpConfig?.let {
                ConsentClickableText(config = it)
            }
        }

        // The parameter names differ between the two functions. isHintShown is passed as
        // isEnabled, isLoginHelpVisible as isError, and partneringText as title.
        LoginHelpView(
            isEnabled = isHintShown,
            isError = isLoginHelpVisible,
            title = partneringText,
            loginHelpButtonClick = loginHelpButtonClick,
            notYourPayrollProviderButtonClick = notYourPayrollProviderButtonClick,
            onDeepLinkExitButtonClick = onDeepLinkExitClick
        )

        // A weighted spacer sits between the help view and the optional partnering link.
        Spacer(modifier = Modifier.weight(1f))
        // When showPartnering is set, the link sits 40dp below the content above it plus 8dp of
        // its own padding. The whole emphasized text is clickable and calls onPartneringBoxClick.
        if (showPartnering) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.partnering_box_text),
                    modifier = Modifier
                        .clickable(onClick = onPartneringBoxClick)
                        .padding(top = 8.dp),
                    color = ThemeColors.primary,
                    style = bodySmall.copy(
                        fontWeight = FontWeight.emphasized
                    )
                )
            }
        }
    }
}
