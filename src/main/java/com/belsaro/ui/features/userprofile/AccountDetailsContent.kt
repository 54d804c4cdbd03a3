package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.StatusCard
import com.belsaro.ui.theme.ThemeColors

internal class AccountDetailsContent(
    private val onAction: () -> Unit,
    private val onDetails: () -> Unit
) : @Composable (AnimatedContentScope, UserProfileStatusCard?) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, item: UserProfileStatusCard?) {
        // A null card emits nothing.
        if (item == null) {
            return
        }

        // Box layout: a 34dp colored strip behind the status card
        Box(contentAlignment = Alignment.TopCenter) {

        // First child of the Box, so it is placed first and the card draws over it.
        Box(Modifier.fillMaxWidth().height(34.dp).background(ThemeColors.HeaderBackground))

        val cardModifier = Modifier.padding(bottom = 24.dp)
        val state = item.state
        val title = item.title.formatString()
        val details = item.subtitle?.formatString()
        val subtitle = item.highlightedText
        val buttonText = item.buttonText.formatString()
        val companyName = item.docUploadButtonText?.formatString()
        StatusCard(
            cardModifier,
            state,
            title,
            subtitle,
            details,
            buttonText,
            onAction,
            companyName,
            onDetails
        )
        }
    }
}
