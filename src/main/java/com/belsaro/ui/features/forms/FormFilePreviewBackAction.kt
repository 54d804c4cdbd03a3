/*
 * Back action for the file preview: it reads the fragment's view model value and then either pops
 * the back stack or navigates elsewhere.
 */
package com.belsaro.ui.features.forms

import androidx.navigation.fragment.findNavController
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate

internal class FormFilePreviewBackAction(
    private val fragment: FormFilePreviewFragment,
) : Function0<Unit> {
    override fun invoke() {
        val args = fragment.viewModel.value
        // When navBackOnConfirm is true, one back stack entry is popped; when it is false,
        // navigation goes to previewExitDestination.
        if (args.navBackOnConfirm) {
            fragment.findNavController().navigateUp()
        } else {
            fragment.navigate(BelsaroViewIds.previewExitDestination)
        }
    }

}
