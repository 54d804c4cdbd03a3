package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.AccountCard
import com.belsaro.ui.components.ButtonMode
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.utils.clickable

/**
 * Row for the documents entry: a full-width clickable row with the documents icon, a fixed title
 * and an optional status line.
 */
internal class StatusCardItem(
    private val onClick: () -> Unit,
    private val documentsItem: DocumentsItem
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
            val modifier: Modifier = Modifier.fillMaxWidth()
                .clickable(onClick)
            val buttonMode: ButtonMode = ButtonMode.NORMAL
            val icon = LinkItemIcon(
                null,
                "",
                DrawableResources.documentsIcon,
                true
            )
            val stringResource: String =
                stringResource(BelsaroStringIds.documentsTitle)
            val subtitle: UiString? = documentsItem.subtitle
            val statusText: String? = subtitle?.formatString()
            AccountCard(
                modifier,
                buttonMode,
                icon,
                stringResource,
                statusText,
                false
            )
    }

}
