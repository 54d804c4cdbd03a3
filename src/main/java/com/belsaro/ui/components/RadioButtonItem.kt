/*
 * One selectable option; its id is what ItemClickLambda reports on click.
 */
package com.belsaro.ui.components

data class RadioButtonItem(
    val id: String,
    val title: String,
    val enabled: Boolean
)
