/*
 * A RecyclerView holder whose entire item view is one ComposeView.
 */
package com.belsaro.ui.features.search

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

internal class SearchComposeHolder(
    val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView)
