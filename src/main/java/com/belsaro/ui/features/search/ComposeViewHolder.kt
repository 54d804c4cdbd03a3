/*
 * RecyclerView view holder whose whole item view is one ComposeView, exposed as a field so binding
 * code can set its content.
 */
package com.belsaro.ui.features.search

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder(
    @JvmField val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView)
