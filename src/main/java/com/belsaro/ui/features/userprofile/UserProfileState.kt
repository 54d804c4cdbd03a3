/*
 * Pairs the status text of the profile screen with a color resource id.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.AppColors
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString

data class UserProfileState(
    val text: UiString,
    val textColor: Int
) {
    companion object {
        /**
         * Used as the default status: the profile status string with the profileStatusText color.
         */
        val DEFAULT_TEXT_STATE =
            UserProfileState(
                Resource(BelsaroStringIds.profileStatusDefault, emptyList()),
                AppColors.profileStatusText
            )

        /**
         * An empty text with the platform transparent color id, so the status line draws nothing
         * visible.
         */
        val TRANSPARENT_STATE =
            UserProfileState(Text(""), android.R.color.transparent)
    }
}
