/*
 * Wraps DocUploadDeleteSuccessContent as a function taking a Composer and flags, holding its icon
 * config and content.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.utils.NavIcon

public class ThemedContentWrapper(
    private val config: NavIcon,
    private val content: () -> Unit,
    private val changed: Int
) : @Composable
Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, flags: Int) {
        // Ignores the incoming flags and passes the stored changed value, with its lowest bit
        // forced on, through updateChangedFlags.
        DocUploadDeleteSuccessContent(config, content,composer, updateChangedFlags(changed or 0b0001))
    }

}
