/*
 * Draws one lazy list row for a file: a padded column with a title and a subtitle in theme colors
 * and type styles, followed by a divider.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.Divider
import com.belsaro.ui.theme.ThemeColors

internal class FormFileItemComposable(
    private val title: String,
    private val subtitle: String
) : @Composable
LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The 20 dp horizontal padding applies only to the text column, and the lazy item scope
        // argument is not used.
        Column(modifier = Modifier.padding(horizontal = 20.dp)) {
            Text(
                title,
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeColors.titleText,
                style = com.belsaro.ui.theme.Typography.titleSmall
            )
            Text(
                subtitle,
                modifier = Modifier.padding(top = 8.dp),
                color = ThemeColors.subtitleText,
                style = com.belsaro.ui.theme.Typography.bodySmall
            )
        }
        // The divider sits outside the column, so it does not get the horizontal padding and spans
        // the full row.
        Divider(Modifier.padding(top = 24.dp))
    }
}
