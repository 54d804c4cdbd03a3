/*
 * Shows the about sheet as a BottomSheet with a localized title and subtitle. Its content is up to
 * three ConsentClickableText blocks, which AboutSheetState has already built from the session's
 * about paragraphs. A block is drawn only when its config is non-null. The second and third blocks
 * get 12dp top padding, and the third uses the legal text style in the secondary colour. The
 * caller's trackOriginScreen is passed through unchanged.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belsaro.R
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors

@Composable
internal fun AboutBelsaroBottomSheet(
    state: AboutSheetState,
    trackOriginScreen: () -> Unit
) {
    // The tracker object is passed as trackBottomSheet and only reads state, so creating a new one on
    // each recomposition changes nothing it records.
    BottomSheet(
        state = state,
        title = stringResource(id = R.string.about_title),
        subtitle = stringResource(id = R.string.about_subtitle),
        trackBottomSheet = AboutSheetTracker(state),
        trackOriginScreen = trackOriginScreen
    ) {
        state.titleText?.let {
            ConsentClickableText(
                config = it,
                textStyle = AppTypography.bodySmall,
                color = ThemeColors.primaryText,
            )
        }
        // The padding is fixed rather than tied to the block above, so if titleText is null the
        // body still starts 12dp below the header. The null check smart-casts because bodyText is
        // a val declared in this module.
        if (state.bodyText != null) {
            ConsentClickableText(
                modifier = Modifier.padding(top = 12.dp),
                config = state.bodyText,
                textStyle = AppTypography.bodySmall,
                color = ThemeColors.primaryText,
            )
        }
        // This is the only block styled as legal text, so a footer paragraph always looks
        // different from the other two.
        if (state.footerText != null) {
            ConsentClickableText(
                modifier = Modifier.padding(top = 12.dp),
                config = state.footerText,
                textStyle = AppTypography.legalText,
                color = ThemeColors.secondaryText,
            )
        }
    }
}
