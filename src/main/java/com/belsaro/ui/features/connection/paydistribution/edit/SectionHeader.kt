/*
 * A list entry for a section heading, carrying its title and a top padding dimension resource id.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.global.models.UiString

internal data class SectionHeader(
    val title: UiString,
    val paddingTopResId: Int
) : EditActionBase(), EditListItem
