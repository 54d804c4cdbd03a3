/*
 * Drives a RecyclerView that mixes section headers, card entries and editable bank allocation
 * rows, all flattened once by EditListItemsBuilder. Each position maps to one of three view types,
 * which picks both the holder that is created and the binding branch that runs. Bank rows carry a
 * text watcher that is removed before each rebind and replaced, so a recycled row does not keep a
 * watcher for an earlier item. Remove and card option clicks go to the fragment passed as
 * listener, and close-button visibility depends on the shared activeItems list.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.AppColors
import com.belsaro.common.extensions.setUiText
import com.belsaro.databinding.DialogFormBinding
import com.belsaro.databinding.SimpleLabelBinding
import com.belsaro.databinding.ToolbarBinding
import com.belsaro.ui.features.connection.paydistribution.AllocationScales
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

internal class PayDistributionAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    bankItems: ArrayList<PayDistributionEditItem>,
    private val activeItems: ArrayList<PayDistributionEditItem>,
    cardItems: MutableList<CardItem>,
    private val scales: AllocationScales,
    private val isEditable: Boolean,
    private val payDistributionAdapterListener: PayDistributionEditFragment,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Positions, item count and view types all come from this list.
     */
    private val items: List<EditListItem> = EditListItemsBuilder.buildListItems(
        bankItems = bankItems,
        cardItems = cardItems
    )
    /**
     * Only these three ids come from getItemViewType; onCreateViewHolder builds a bank row for any
     * id other than the header and card ones.
     */
    private val bankItemViewType = 1
    private val cardItemViewType = 4
    private val titleViewType = 5

    /**
     * Headers are never selectable, and a card is selectable unless its option button restores an
     * allocation. A bank row is selectable only when its value is empty and it is not an existing,
     * still present, removable row. For example, a new row with an empty value is selectable,
     * while an existing removable row that is not removed is not, even when empty.
     */
    fun isSelectable(position: Int): Boolean {
        return when (val item = items[position]) {
            is SectionHeader -> false
            is CardEntry -> item.value.optionButtonAction !is RestoreAllocation
            is BankEntry ->
                !(item.value.value.isNotEmpty() ||
                    (!item.value.allocation.displayDetails.isNew && !item.value.isRemoved && item.value.allocation.removalDetails.canBeRemoved))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BankEntry -> bankItemViewType
            is CardEntry -> cardItemViewType
            is SectionHeader -> titleViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is BankEntry -> {
                val bankItem = item.value
                // The cast holds because onCreateViewHolder's fallback branch builds this holder
                // for bankItemViewType.
                val viewHolder = holder as PayDistributionItemViewHolder

                val scales = scales
                val activeItems = activeItems
                val isEditable = isEditable

                // The previous watcher is detached before bind sets text, so programmatic updates
                // do not reach a watcher tied to another item.
                viewHolder.textWatcher?.let { watcher ->
                    viewHolder.binding.textInput.removeTextChangedListener(watcher)
                }

                // An amount split makes the watcher editable and is passed to canRemoveBankValue
                // as isResponseValid.
                val isAmountSplit = bankItem.splitType is Amount

                viewHolder.binding.secondaryLabel.run {
                    text = bankItem.bankName
                    setTextColor(
                        ContextCompat.getColor(
                            viewHolder.itemView.context,
                            when {
                                // A restorable row keeps the default colour even when removed;
                                // only removed rows that cannot be restored use labelRemoved.
                                bankItem.canBeRestored() -> AppColors.labelDefault
                                bankItem.isRemoved -> AppColors.labelRemoved
                                else -> AppColors.labelDefault
                            }
                        )
                    )
                }

                // These run while no watcher is attached, so their text changes are not treated as
                // user input.
                viewHolder.apply {
                    bind(bankItem)
                    updateInputState(bankItem)
                    setupFocusListener()
                }

                // Hidden for removed rows; otherwise shown when PayDistributionUtils allows
                // removing this id from the active items, or when the allocation itself is
                // removable.
                val canShowCloseButton = !bankItem.isRemoved && (
                    PayDistributionUtils.canRemoveBankValue(
                        id = bankItem.allocation.id,
                        bankValueList = activeItems,
                        isResponseValid = isAmountSplit
                    ) || bankItem.allocation.removalDetails.canBeRemoved
                )

                viewHolder.binding.closeButton.run {
                    isVisible = canShowCloseButton
                    // The click passes the allocation id to the fragment through
                    // RemoveClickReference.
                    if (canShowCloseButton) {
                        setOnClickListener {
                            RemoveClickReference(payDistributionAdapterListener)(bankItem.allocation.id)
                        }
                    }
                }

                // The end spacer is shown exactly when the close button is hidden.
                viewHolder.binding.marginEndSpace.isVisible = !canShowCloseButton

                // isEditable here is the amount-split flag, not the adapter's isEditable field.
                val textWatcher = AmountTextWatcher(
                    isEditable = isAmountSplit,
                    amountFormatter = scales,
                    holder = viewHolder,
                    bankId = bankItem.allocation.id,
                    bankItem = bankItem
                )

                // Kept on the holder so the next bind of this holder can remove it first.
                viewHolder.textWatcher = textWatcher
                viewHolder.binding.textInput.addTextChangedListener(textWatcher)

                viewHolder.binding.label4.run {
                    // Shown only for removed rows for which canBeRestored is false;
                    // BankItemViewBinder then sets it up using the adapter's isEditable flag.
                    val canShowRestoreButton = !bankItem.canBeRestored() && bankItem.isRemoved

                    isVisible = canShowRestoreButton
                    if (canShowRestoreButton) BankItemViewBinder(isEditable, bankItem, viewHolder)(this)
                }
            }

            is CardEntry -> {
                (holder as CardEntryViewHolder).bindEntry(
                    item.value,
                    clickListener = CardOptionClickHandler(payDistributionAdapterListener)
                )
            }

            is SectionHeader -> {
                // Top padding is read from the header's dimension resource and reapplied on every
                // bind, because holders are recycled across headers.
                val viewHolder = holder as EditBankItemViewHolder
                val title = item.title
                val paddingTopResId = item.paddingTopResId
                viewHolder.binding.title.setUiText(viewHolder.binding.root.context, title)
                val root = viewHolder.binding.root
                val paddingTop = viewHolder.binding.root.resources.getDimension(paddingTopResId).toInt()
                root.updatePadding(top = paddingTop)
            }
        }
    }

    /**
     * Each view type gets its own binding; bank rows also receive the lifecycle scope and the
     * fragment listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        titleViewType -> EditBankItemViewHolder(
            SimpleLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        cardItemViewType -> CardEntryViewHolder(
            binding = ToolbarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
        else -> PayDistributionItemViewHolder(
            lifecycleScope = lifecycleScope,
            binding = DialogFormBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener = payDistributionAdapterListener
        )
    }
}
