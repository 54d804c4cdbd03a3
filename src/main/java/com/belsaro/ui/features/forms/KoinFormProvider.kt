/*
 * Resolves an AttachmentState from the fragment's Koin container each time it is invoked.
 */
package com.belsaro.ui.features.forms

import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoin

internal class KoinFormProvider(private val fragment: Fragment) : Function0<AttachmentState> {
    override fun invoke(): AttachmentState {
        return fragment.getKoin().get<AttachmentState>()
    }

}
