/*
 * Leaves the profile through navigateFromLinkForm with a bundle whose KEY_NAV_POP_SCREEN_ON_BACK
 * entry is true. It is passed in as the upload-documents click.
 */
package com.belsaro.ui.features.userprofile

import androidx.core.os.bundleOf
import com.belsaro.ui.utils.FragmentUtils.navigateFromLinkForm
import kotlin.jvm.internal.Lambda

internal class PopScreenOnBackAction(
    private val fragment: UserProfileFragment
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.navigateFromLinkForm(
            args = bundleOf("KEY_NAV_POP_SCREEN_ON_BACK" to true)
        )
    }
}
