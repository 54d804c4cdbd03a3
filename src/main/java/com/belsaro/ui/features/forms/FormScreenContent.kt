/*
 * Invoking it with a composer calls FormContent with the captured title, subtitle, list state and
 * sections, and with the change, select and action callbacks. The incoming int is not read; the
 * captured change mask is passed on with its lowest bit set.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.components.LinkItemIcon
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class FormScreenContent(
    val title: String,
    val subtitle: String,
    val listState: LinkItemIcon,
    val items: List<FormSection>,
    val onChange: (String, String) -> Unit,
    val onSelect: (Int) -> Unit,
    val onAction: (UiAction, String?) -> Unit,
    val `$changed`: Int,
) : Lambda<kotlin.Unit>(2), Function2<Composer, Int, kotlin.Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        FormContent(title, subtitle, listState, items, onChange, onSelect, onAction, p1, updateChangedFlags(`$changed` or 1))
    }
}
