package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.common.extensions.setUiText
import com.belsaro.databinding.ToolbarBinding

/**
 * A card row of the edit list: the card's name and status line, and its remove or restore option
 * when the card has one.
 */
internal class CardEntryViewHolder(val binding: ToolbarBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindEntry(item: CardItem, clickListener: (CardActionContext) -> Unit) {
        binding.title.text = item.name
        binding.subtitle.setUiText(itemView.context, item.attribute)
        binding.subtitle.setTextColor(ContextCompat.getColor(itemView.context, item.textColorRes))
        val action = item.optionButtonAction
        binding.optionButton.isVisible = action != null
        binding.optionButton.setOnClickListener {
            if (action != null) clickListener(CardActionContext(action, item.id, item.name))
        }
    }
}
