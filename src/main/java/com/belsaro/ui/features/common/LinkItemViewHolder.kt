/*
 * A view holder for a loading row that caches the image, title, subtitle and progress views from a
 * LoadingBinding, so an adapter reaches them without further lookups.
 */
package com.belsaro.ui.features.common

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.LoadingBinding
import com.belsaro.ui.components.BelsaroTextView

internal class LinkItemViewHolder(binding: LoadingBinding) : RecyclerView.ViewHolder(binding.root) {
    val imageView: AppCompatImageView
    val titleLabel: BelsaroTextView
    val subtitleLabel: BelsaroTextView
    val progressBar: ProgressBar

    /**
     * Each view is taken straight from the binding's generated field.
     */
    init {
        imageView = binding.imageView
        titleLabel = binding.titleLabel
        subtitleLabel = binding.subtitleLabel
        progressBar = binding.progressBar
    }
}
