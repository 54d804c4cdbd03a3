/*
 * Defines the shared Compose text styles for the UI. Two font families are built from resource
 * ids: belsaroFont holds a weight-450 face and a Medium face, and belsaroFontMedium holds one
 * Medium face. Every style uses the same OpenType feature string and has Android font padding
 * turned off. All styles except bodyMedium centre the extra line height without trimming it.
 * Styles that name no weight leave the choice between belsaroFont's two faces to Compose's font
 * matching.
 */
package com.belsaro.ui.theme

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp
import com.belsaro.BelsaroCommonIds

/**
 * Weight 450 sits between FontWeight.Normal (400) and FontWeight.Medium (500). belsaroFont
 * registers its firstId face under this exact weight, so styles that request it get that face.
 */
fun FontWeight.Companion.fontWeightRegular() = FontWeight(450)

/**
 * Weight of the emphasised (link) parts of consent texts.
 */
val FontWeight.Companion.emphasized: FontWeight
    get() = FontWeight.SemiBold

/**
 * Faces are chosen by weight. A request for 450 gets firstId and a request for Medium (500) gets
 * thirdId. Compose's font matching resolves any other weight, including the default, against these
 * two faces.
 */
private val belsaroFont = FontFamily(
    Font(BelsaroCommonIds.firstId, FontWeight.fontWeightRegular()),
    Font(BelsaroCommonIds.thirdId, FontWeight.Medium)
)

/**
 * This family has one face, so every weight requested from it resolves to the secondId face.
 */
private val belsaroFontMedium = FontFamily(
    Font(BelsaroCommonIds.secondId, FontWeight.Medium)
)

/**
 * OpenType feature-settings string that turns on stylistic set 08 in every style. Changing it
 * changes glyph forms across all styles at once.
 */
private val belsaroFontFeatures = "ss08"
/**
 * Without Android's font padding, the height of a line box follows lineHeight rather than the
 * font's own top and bottom padding.
 */
private val platformTextStyle = PlatformTextStyle(includeFontPadding = false)
/**
 * Center splits the space between the font's height and lineHeight equally above and below the
 * glyphs. Trim.None keeps that space on the first and last lines, so a single line of titleLarge
 * still takes the full 46sp.
 */
private val lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

/**
 * The titles tighten spacing by a fixed -1sp at every size. titleLarge and titleMedium set no
 * weight, while titleSmall asks for the 450 face explicitly.
 */
val titleLarge = TextStyle(
    fontSize = 40.sp, lineHeight = 46.sp, letterSpacing = (-1).sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)
val titleMedium = TextStyle(
    fontSize = 34.sp, lineHeight = 38.sp, letterSpacing = (-1).sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val titleSmall = TextStyle(
    fontSize = 28.sp, lineHeight = 34.sp, letterSpacing = (-1).sp, fontWeight = FontWeight.fontWeightRegular(),
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * The label styles and bodyLarge request weight 450, so they bind to the firstId face directly.
 */
val labelLarge = TextStyle(
    fontSize = 25.sp, lineHeight = 32.sp, fontWeight = FontWeight.fontWeightRegular(),
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val labelMedium = TextStyle(
    fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.fontWeightRegular(),
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val labelSmall = TextStyle(
    fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight.fontWeightRegular(),
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val bodyLarge = TextStyle(
    fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.fontWeightRegular(),
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * This is the only belsaroFont style without lineHeightStyle, so Compose's default alignment and
 * trimming apply to its 28sp line height. headlineLarge has the same size and line height but does
 * set lineHeightStyle.
 */
val bodyMedium = TextStyle(
    fontSize = 20.sp, lineHeight = 28.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures,
    platformStyle = platformTextStyle,
)

val bodySmall = TextStyle(
    fontSize = 18.sp, lineHeight = 24.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val bodyExtraSmall = TextStyle(
    fontSize = 16.sp, lineHeight = 22.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val headlineLarge = TextStyle(
    fontSize = 20.sp, lineHeight = 28.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val headlineMedium = TextStyle(
    fontSize = 18.sp, lineHeight = 24.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val headlineSmall = TextStyle(
    fontSize = 16.sp, lineHeight = 22.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * overline and caption hold identical values but are separate objects, so editing one does not
 * change the other.
 */
val overline = TextStyle(
    fontSize = 14.sp, lineHeight = 20.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val caption = TextStyle(
    fontSize = 14.sp, lineHeight = 20.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * Message text of the suggestions card (components/CardKt).
 */
val cardMessage = TextStyle(
    fontSize = 16.sp, lineHeight = 22.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val footnote = TextStyle(
    fontSize = 14.sp, lineHeight = 16.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

val legalText = TextStyle(
    fontSize = 13.sp, lineHeight = 18.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * 0.12sp is 1% of the 12sp font size.
 */
val legalTextSmall = TextStyle(
    fontSize = 12.sp, lineHeight = 16.sp, letterSpacing = 0.12.sp,
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * 1.5sp is about 14% of the 11sp size, the widest letter spacing among these styles.
 */
val bottomNavLabel = TextStyle(
    fontSize = 11.sp, lineHeight = 16.sp, letterSpacing = 1.5.sp, fontWeight = FontWeight.fontWeightRegular(),
    fontFamily = belsaroFont, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)

/**
 * The only style built on belsaroFontMedium. Its weight comes from that family's single face.
 */
val modalTitle = TextStyle(
    fontSize = 16.sp, lineHeight = 22.sp,
    fontFamily = belsaroFontMedium, fontFeatureSettings = belsaroFontFeatures, lineHeightStyle = lineHeightStyle,
    platformStyle = platformTextStyle,
)
