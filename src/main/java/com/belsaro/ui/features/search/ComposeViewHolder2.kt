/*
 * RecyclerView view holder whose item view is the exposed ComposeView.
 */
package com.belsaro.ui.features.search

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder2(
    val composeView: ComposeView,
) : RecyclerView.ViewHolder(composeView)
