/*
 * Reruns UserProfileContent with the arguments captured at its last composition whenever the
 * composer restarts that scope. It ignores the changed value given to invoke. Instead it sets bit
 * 1 on the captured changedBits and passes the result through updateChangedFlags.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.belsaro.ui.global.models.UiString
import kotlin.jvm.internal.Lambda

internal class UserProfileScreenLambda(
    private val titleText: UiString,
    private val uiState: UserProfileState,
    private val statusCard: UserProfileStatusCard,
    private val documents: List<UserProfileAccountItem>,
    private val documentsItem: DocumentsItem,
    private val isLoading: Boolean,
    private val onOpenAccountStatus: (String) -> Unit,
    private val onCardButtonClick: () -> Unit,
    private val onUploadDocumentsClick: () -> Unit,
    private val changedBits: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, captured changedBits = 0x81000 becomes 0x81001 before updateChangedFlags
        // adjusts it.
        UserProfileContent(
            titleText = titleText,
            uiState = uiState,
            statusCard = statusCard,
            documents = documents,
            documentsItem = documentsItem,
            isLoading = isLoading,
            onOpenAccountStatus = onOpenAccountStatus,
            onCardButtonClick = onCardButtonClick,
            onUploadDocumentsClick = onUploadDocumentsClick,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1)
        )
    }
}
