/*
 * Draws one row of the account list. It takes the UserProfileAccountItem at the lazy-list index
 * and builds a full-width, no-ripple click modifier. It then passes the item's status, icon, name,
 * resolved details and loading flag to BelsaroTextFieldImpl. The click callback is an
 * ItemClickInvoker kept in the composer. It is rebuilt only when onItemClick or the item changes,
 * so recompositions reuse the same instance. Tapping a row sends that item's linkItemId to
 * onItemClick.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.belsaro.ui.components.BelsaroTextFieldImpl
import com.belsaro.ui.utils.NoRippleClickableModifier
import kotlin.jvm.internal.Lambda

internal class DocumentsListItemContent(
    private val items: List<UserProfileAccountItem>,
    private val onItemClick: (String) -> Unit
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty: Int
        // When the caller leaves bits 14 of changed at zero, the composer is asked whether scope
        // changed. 4 marks it as changed and 2 as unchanged.
        if ((changed and 14) == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        // The same check is made for index, in bits 112: 32 marks it as changed and 16 as
        // unchanged.
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The row is skipped only when dirty has bits 2, 16 and 128 set and bits 1, 8, 64 and 512
        // clear while the composer is skipping. For example, changed = 128 with scope and index
        // unchanged gives dirty = 128 or 2 or 16 = 146, so the body is not run.
        if ((dirty and 731) == 146 && composer.skipping) composer.skipToGroupEnd() else {
            if (isTraceInProgress()) traceEventStart(
                -632812321,
                dirty,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
            )
            // index must lie within items, or this throws IndexOutOfBoundsException.
            val item = this.items[index]
            val modifier: Modifier = Modifier.fillMaxWidth()
            val enabled: Boolean = item.isLoading.not()
            composer.startReplaceableGroup(-1346767069)
            val invalid: Boolean =
                composer.changedInstance(this.onItemClick) or composer.changed(item)
            var it: Any? = composer.rememberedValue()
            // Composer.Empty means nothing is stored in this slot yet, so the first composition
            // always creates the invoker.
            if (invalid || it == Composer.Empty) {
                it = ItemClickInvoker(this.onItemClick, item)
                composer.updateRememberedValue(it)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = it as () -> Unit
            composer.endReplaceableGroup()
            // Click handling without a ripple; clicks are disabled while the item is loading
            val clickable: Modifier = modifier.composed(
                factory = NoRippleClickableModifier(onClick, enabled)
            )
            val status = item.status
            val icon = item.icon
            val isLoading = item.isLoading
            val linkItemName = item.linkItemName
            val details = item.details
            composer.startReplaceableGroup(-1346766778)
            // details is resolved in its own replaceable group. When it is null, detailsText stays
            // null and nothing is resolved.
            val detailsText: String? = details?.resolveComposable(composer, 0)
            composer.endReplaceableGroup()
            BelsaroTextFieldImpl(
                clickable,
                status,
                icon,
                linkItemName,
                detailsText,
                isLoading,
                composer,
                0,
                0
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }

}
