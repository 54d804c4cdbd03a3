/*
 * Renders the header row of a lazy list as a centred column holding a fixed 40 dp icon, the title
 * resolved from a UiString, and a status line taken from UserProfileState. The instance is itself
 * a composable function over LazyItemScope, so it can be passed wherever list item content is
 * expected, and the scope parameter is never read. The status line uses the colour resource held
 * by the state and is left out when its resolved text is blank.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.utils.semanticsText

/**
 * Header item of the user profile list.
 *
 * Renders an icon, the screen title and an optional status text.
 */
class UserProfileHeaderItemContent(
    private val titleSource: UiString,
    private val statusSource: UserProfileState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_user_profile_header),
                contentDescription = null,
                modifier = Modifier.size(40.dp)
            )

            Text(
                text = titleSource.formatString(),
                modifier = Modifier.padding(top = 6.dp).semanticsText("title_label"),
                textAlign = TextAlign.Center,
                style = AppTypography.titleLarge
            )

            // The text is resolved before the check, so a blank string adds neither a Text node
            // nor its 6 dp top padding.
            val descText = statusSource.text.formatString()
            if (descText.isNotBlank()) {
                Text(
                    text = descText,
                    modifier = Modifier.padding(top = 6.dp).semanticsText("status_label"),
                    color = colorResource(statusSource.textColor),
                    textAlign = TextAlign.Center,
                    style = AppTypography.bodyMedium
                )
            }
        }
    }
}
