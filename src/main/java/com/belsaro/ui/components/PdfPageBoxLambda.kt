/*
 * Draws one PDF page inside a BoxWithConstraints scope. It shows the page bitmap from pageState at
 * full width, or an empty box of the page's scaled height until that bitmap exists, so the column
 * does not jump when the page arrives.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity

class PdfPageBoxLambda(
    val pageState: PdfPageState,
    val pageIndex: Int,
) {

    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Keyed on Unit, this effect starts once when the page enters composition, and its
        // disposal runs only when the page leaves composition, not on recomposition.
        DisposableEffect(Unit, DisposableEffectLambda(pageState))
        val density = LocalDensity.current
        // collectAsState recomposes this page each time pageFlow emits; a null emission gives a
        // null bitmap and so shows the placeholder.
        val bitmap = pageState.pageFlow.collectAsState().value?.asImageBitmap()

        // Placeholder height comes from toScaledHeight at the max width in pixels, converted to dp.
        bitmap?.let {
            // With a 1080px max width and a density of 2.75, a scaled height of 1400px gives a
            // placeholder about 509dp tall.
            Image(
                bitmap = it,
                contentDescription = "Pdf page number: $pageIndex",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
        } ?: Box(
            // reserve the page's space until its bitmap is rendered
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { pageState.toScaledHeight(constraints.maxWidth).toDp() }),
        )
    }
}
