/*
 * RecyclerView row holder that reads the flag image, country name, phone code and flag progress
 * bar views from a SpinnerBinding once, at construction, so binding code reads them as plain
 * fields.
 */
package com.belsaro.ui.features.connection.authentication.login

import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.SpinnerBinding
import com.belsaro.ui.components.BelsaroTextView

class CountryViewHolder(binding: SpinnerBinding) : RecyclerView.ViewHolder(binding.root) {
    val flagImageView: AppCompatImageView = binding.countryFlagImageView
    val countryNameView: BelsaroTextView = binding.countryNameTextView
    val phoneCodeView: BelsaroTextView = binding.phoneCodeTextView
    val flagProgressBar: ProgressBar = binding.countryFlagProgressBar
}
