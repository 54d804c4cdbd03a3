/*
 * Shows a finished state for a form that was already filled: a decorative icon and a centred
 * title, with a full-width primary button at the bottom whose click goes to FormFooterButtonClick
 * for the given fragment.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.theme.BelsaroColors
import com.belsaro.ui.theme.AppTypography

@Composable
internal fun AlreadyFilledContent(fragment: FormFragment) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 0.41 and 0.59 split the column's free height, so the icon and title sit a
        // little above the middle and the button is pushed to the bottom.
        Spacer(Modifier.weight(0.41f))
        Image(
            painter = painterResource(R.drawable.ic_already_filled),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        Text(
            text = stringResource(R.string.already_filled_title),
            modifier = Modifier.padding(vertical = 16.dp),
            color = BelsaroColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Spacer(Modifier.weight(0.59f))
        // The button is always enabled, with 24dp kept below it.
        Button(
            Modifier.fillMaxWidth().padding(bottom = 24.dp),
            stringResource(R.string.already_filled_button),
            type = ButtonType.primary,
            size = ButtonSize.Large,
            enabled = true,
            onClick = FormFooterButtonClick(fragment)
        )
    }
}
