/*
 * Describes the status card. Its title, button text and AnalysisStatus are required. The subtitle,
 * upload button text, highlighted text and company name default to null.
 */
package com.belsaro.ui.features.userprofile

import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

data class UserProfileStatusCard(
    val title: Resource,
    val subtitle: UiString? = null,
    val buttonText: Resource,
    val docUploadButtonText: UiString? = null,
    val state: AnalysisStatus,
    val highlightedText: String? = null,
    val companyName: String? = null
)
