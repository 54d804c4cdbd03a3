/*
 * Draws the documents row of the profile list. The row is full width and clickable, with the
 * documents icon and the documents title string. When DocumentsItem has a subtitle, its resolved
 * text is shown as the status line. A tap anywhere on the row calls onClick through clickableRow.
 * Unlike DocumentsListItemContent, the row is always drawn with ButtonMode.NORMAL and a loading
 * flag of false, and it reads nothing from the lazy scope.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.BelsaroTextFieldImpl
import com.belsaro.ui.components.ButtonMode
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.utils.clickableRow
import kotlin.jvm.internal.Lambda

internal class StatusCardItem(
    private val onClick: () -> Unit,
    private val documentsItem: DocumentsItem
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when bit 16 of changed is set and bits 1 and 64 are clear while
        // the composer is skipping. For example, changed = 16 gives 16 and 81 = 16, so the body is
        // not run.
        if ((changed and 81) == 16 && composer.skipping) composer.skipToGroupEnd() else {
            if (isTraceInProgress()) traceEventStart(
                2103561649,
                changed,
                -1,
                "com.belsaro.ui.features.userprofile.UserProfileScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UserProfileScreen.kt:186)"
            )
            val modifier: Modifier = Modifier.fillMaxWidth()
                .clickableRow(onClick)
            val buttonMode: ButtonMode = ButtonMode.NORMAL
            val icon = LinkItemIcon(
                null,
                "",
                DrawableResources.documentsIcon,
                true
            )
            // The title comes from a string resource, so it follows the device locale rather than
            // any view-model data.
            val stringResource: String =
                stringResource(BelsaroStringIds.documentsTitle, composer, 0)
            val subtitle: UiString? = documentsItem.subtitle
            composer.startReplaceableGroup(-1346765955)
            // A null subtitle leaves statusText null, and that null is passed on without resolving
            // anything.
            val statusText: String? = subtitle?.resolveComposable(composer, 0)
            composer.endReplaceableGroup()
            BelsaroTextFieldImpl(
                modifier,
                buttonMode,
                icon,
                stringResource,
                statusText,
                false,
                composer,
                48,
                32
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }

}
