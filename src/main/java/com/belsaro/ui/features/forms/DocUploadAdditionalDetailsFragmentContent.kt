/*
 * A composable body for the additional-details fragment that renders
 * DocUploadAdditionalDetailsScreen with the fragment's viewModel and a DocUploadDeepLinkLambda
 * built from the fragment.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.k
import androidx.compose.runtime.n

class DocUploadAdditionalDetailsFragmentContent(private val fragment: DocUploadAdditionalDetailsFragment) :
    (k, Int) -> Unit {
    override fun invoke(
        composer: k,
        changed: Int,
    ) {
        // composer.I() runs instead of the screen only when both tests hold. For example, changed
        // = 6 gives 6 and 0xb = 2, while changed = 3 gives 3 and fails.
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.I()
        } else {
            if (n.I()) {
                n.U(571966349, changed, -1, "com.belsaro.ui.features.forms.DocUploadAdditionalDetailsFragment.onCreateView.<anonymous>.<anonymous> (DocUploadAdditionalDetailsFragment.kt:26)")
            }
            DocUploadAdditionalDetailsScreen(
                fragment.viewModel,
                DocUploadDeepLinkLambda(fragment),
                composer,
                8,
            )
            if (n.I()) {
                n.T()
            }
        }
    }
}
