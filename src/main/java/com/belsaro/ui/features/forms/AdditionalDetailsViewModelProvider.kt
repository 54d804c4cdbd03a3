/*
 * Resolves an AttachmentState from the fragment's Koin container when invoked, passing no
 * qualifier and no parameters.
 */
package com.belsaro.ui.features.forms

import org.koin.android.ext.android.getKoin
import androidx.fragment.app.Fragment

class AdditionalDetailsViewModelProvider(private val fragment: Fragment) : Function0<AttachmentState> {
    override fun invoke(): AttachmentState =
        fragment.getKoin().get(AttachmentState::class, null, null)
}
