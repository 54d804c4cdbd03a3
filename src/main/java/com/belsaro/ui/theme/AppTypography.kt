package com.belsaro.ui.theme

/**
 * Text styles read as AppTypography.x by list items, sheets and screens; each is one of the
 * top-level styles of Typography.kt.
 */
object AppTypography {
    val body = com.belsaro.ui.theme.bodyMedium
    val bodyMedium = com.belsaro.ui.theme.bodyMedium
    val bodySmall = com.belsaro.ui.theme.bodySmall
    val caption = com.belsaro.ui.theme.caption
    val hintText = com.belsaro.ui.theme.bodySmall
    val labelMedium = com.belsaro.ui.theme.labelMedium
    val legalText = com.belsaro.ui.theme.legalText
    val title = titleSmall
    val titleLarge = com.belsaro.ui.theme.titleLarge
    val trailingLabel = labelSmall
    val headlineSmall = com.belsaro.ui.theme.headlineSmall
    /** The file rows' name (DocumentUploadItem). */
    val Medium15 = com.belsaro.ui.theme.headlineSmall
    /** The file rows' status line (DocumentUploadItem). */
    val NormalMedium12 = com.belsaro.ui.theme.caption
}

/**
 * Text styles of the bottom-sheet content (BottomSheetContentLambda).
 */
object LinkKitTypography {
    val titleLarge = titleSmall
    val bodyMedium = com.belsaro.ui.theme.bodyMedium
}

/** Style of the search action text (animatedsearch/FadeContentLambda). */
val ActionTextStyle = labelMedium
