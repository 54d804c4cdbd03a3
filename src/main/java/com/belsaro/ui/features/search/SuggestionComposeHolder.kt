package com.belsaro.ui.features.search

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView holder wrapping one ComposeView that forms the whole item.
 */
class SuggestionComposeHolder(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView)
