/*
 * Top-level Compose colour values, each built once when the file's class initialises. Callers
 * import them by name, not through an object, so renaming one means changing every import that
 * uses it.
 */
package com.belsaro.ui.theme

import androidx.compose.ui.graphics.Color

// Colours read as top-level values by the components (StatusCard, ScrollShadow, animated search).

val AnalysisBackground = Color(0xFFF5F5F5)
val CompletedBackground = Color(0xFFE8F5E9)
val InsufficientDataBackground = Color(0xFFFFF8E1)
val AlertBackground = Color(0xFFFDECEA)
val LoaderColor = Color(0xFF1A56DB)
val HighlightColor = Color(0xFF1A56DB)
val TitleColor = Color(0xFF1F1F1F)
val SubtitleColor = Color(0xFF616161)
val SecondaryTextColor = Color(0xFF616161)
val primary500 = Color(0xFFFFFFFF)
val borderColor = Color(0xFFE0E0E0)
val ActionTextColor = Color(0xFF1A56DB)
val StickyHeaderColor = Color(0xFFFFFFFF)
