package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment

class AdditionalDetailsViewModelProvider(private val fragment: Fragment) : Function0<AttachmentState> {
    /**
     * Resolves AttachmentState from Koin on each call, with no qualifier or parameters.
     */
    override fun invoke(): AttachmentState =
        org.koin.android.ext.android.a.a(fragment).e(AttachmentState::class, null, null)
}
