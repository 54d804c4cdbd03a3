package com.belsaro.ui.features.intro

import androidx.core.os.bundleOf
import com.belsaro.R
import com.belsaro.ui.NavigationUtils

/**
 * Fades to the search screen, opened as root.
 */
class OpenDocUploadAction(val fragment: EmploymentHistoryIntroFragment): Function0<Unit> {
    override fun invoke() {
        NavigationUtils.navigateWithFade(
            fragment = fragment,
            destinationId = R.id.searchFragment,
            bundle = bundleOf(
                "IS_ROOT" to true,
            )
        )
    }
}
