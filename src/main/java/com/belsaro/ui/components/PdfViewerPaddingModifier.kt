/*
 * Adds 8 dp of bottom padding to the given modifier and leaves the other sides unchanged.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PdfViewerPaddingModifier(modifier: Modifier): Modifier = modifier.padding(bottom = 8.dp)
