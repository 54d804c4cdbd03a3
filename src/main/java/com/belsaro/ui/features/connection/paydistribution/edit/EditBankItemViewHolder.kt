package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.recyclerview.widget.RecyclerView
import com.belsaro.databinding.SimpleLabelBinding

/**
 * A section header row of the edit list; the adapter sets its title and top padding.
 */
internal class EditBankItemViewHolder(val binding: SimpleLabelBinding) : RecyclerView.ViewHolder(binding.root)
