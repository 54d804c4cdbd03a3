/*
 * Provides the fragment's Compose content. It calls UserProfileScreen with the fragment's view
 * model and three callbacks bound to the same fragment: UserProfileLinkClickHandler for opening an
 * account, StatusResultHandler for the card button and PopScreenOnBackAction for uploading
 * documents. A new set of callback objects is built each time this body runs.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class UserProfileFragmentContentLambda(
    private val fragment: UserProfileFragment
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when bit 2 of changed is set and bits 1 and 8 are clear while
        // the composer is skipping. For example, changed = 2 gives 2 and 11 = 2.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(
                -1403179456,
                changed,
                -1,
                "com.belsaro.ui.features.userprofile.UserProfileFragment.onCreateView.<anonymous>.<anonymous> (UserProfileFragment.kt:50)"
            )
            UserProfileScreen(
                viewModel = fragment.viewModel.value,
                openAccountStatusScreen = UserProfileLinkClickHandler(fragment),
                onCardButtonClick = StatusResultHandler(fragment),
                onUploadDocumentsClick = PopScreenOnBackAction(fragment),
                composer = composer,
                changed = 8
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
