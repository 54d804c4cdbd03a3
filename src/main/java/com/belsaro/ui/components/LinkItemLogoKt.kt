package com.belsaro.ui.components

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.graphics.drawable.toBitmap
import com.belsaro.R
import com.belsaro.ui.utils.AvatarImages
import com.belsaro.ui.utils.semanticsText

/**
 * Shows an item logo at a square `size`. A bundled static image is used when there is no logo URL,
 * a placeholder is used in previews, and otherwise a BelsaroLinkItemLogo view does the loading.
 */
@Composable
fun LinkItemLogo(
    modifier: Modifier = Modifier,
    size: Dp = 50.dp,
    textSize: TextUnit = 20.sp,
    icon: LinkItemIcon,
    contentDescription: String = "linkItemLogo",
) {
    val sizedModifier = modifier.size(size)
    // A resource id of 0 means no static image, so a zero id with a null URL falls through to the
    // ImageView path.
    if (icon.logoUrl == null && icon.staticImage != 0) {
        // Throws IllegalStateException if the drawable cannot be loaded, rather than drawing
        // nothing.
        val bitmap = checkNotNull(
            AppCompatResources.getDrawable(LocalContext.current, icon.staticImage)
        ).toBitmap()
        // The gradient circle is applied only when `staticImageOverlay` is set; otherwise the
        // plain bitmap is shown.
        val newBitmap = if (icon.staticImageOverlay) {
            with(AvatarImages) { bitmap.createGradientCircleBitmap(LocalContext.current) }
        } else bitmap

        Image(
            modifier = sizedModifier.semanticsText(contentDescription),
            bitmap = newBitmap.asImageBitmap(),
            contentDescription = null
        )
    } else if (LocalInspectionMode.current) {
        Image(
            modifier = sizedModifier,
            painter = painterResource(R.drawable.link_item_logo_preview),
            contentDescription = null
        )
    } else {
        // The view loader works in pixels. For example, 50.dp at density 2.0 gives 100 px.
        val imageSize = with(LocalDensity.current) { size.roundToPx() }
        val textSizePx = with(LocalDensity.current) { textSize.toPx() }

        // The view is only re-bound when one of the logo inputs changes.
        val update = remember(contentDescription, imageSize, icon, textSizePx) {
            LinkItemLogoInit(contentDescription, icon, textSizePx, imageSize)
        }
        // The view is created once by the factory and is then re-bound through `update`.
        AndroidView(
            factory = BelsaroLinkItemLogoFactory.instance,
            modifier = sizedModifier,
            update = update
        )
    }
}
