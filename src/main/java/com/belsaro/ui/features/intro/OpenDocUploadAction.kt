/*
 * Opens the search screen as a new root with a fade transition, when invoked from the employment
 * history intro fragment.
 */
package com.belsaro.ui.features.intro

import androidx.core.os.bundleOf
import com.belsaro.R
import com.belsaro.ui.navigateWithFade

class OpenDocUploadAction(val fragment: EmploymentHistoryIntroFragment): Function0<Unit> {
    override fun invoke() {
        fragment.navigateWithFade(
            destinationId = R.id.searchFragment,
            args = bundleOf(
                "IS_ROOT" to true,
            )
        )
    }
}
