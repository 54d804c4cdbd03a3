/*
 * Holds a screen title as a UiString built from a Resource, with equality and hash based only on
 * that text. toString labels it UiState.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

internal class TitleUiState(
    titleText: Resource,
) {

    val titleText: UiString = titleText

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TitleUiState) {
            return false
        }
        if (titleText != other.titleText) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return titleText.hashCode()
    }

    override fun toString(): String = "UiState(titleText=$titleText)"
}
