/*
 * Binds one pay distribution edit item to a form row, in two separate steps. bind() fills the
 * badge, second line, note and background, choosing one detail layout by a fixed priority of item
 * states. updateInputState() decides whether the row shows a static label or an editable amount
 * input. Both steps, and the focus handling, read and write the fragment's view model by casting
 * listener to PayDistributionEditFragment. That shared state includes visibleBankValues and the
 * validationErrors map that stops the same error from being tracked twice. Focus handling is
 * active only after setupFocusListener() has been called.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.belsaro.AppColors
import com.belsaro.BelsaroStringIds
import com.belsaro.DimenResources
import com.belsaro.DrawableResources
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.common.extensions.isOneHundred
import com.belsaro.common.extensions.resolveText
import com.belsaro.common.extensions.showAndApply
import com.belsaro.common.extensions.showKeyboard
import com.belsaro.databinding.DialogFormBinding
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.DetailsUi
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.features.connection.paydistribution.models.PercentSplitType
import com.belsaro.ui.features.connection.paydistribution.models.RecordState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.utils.ViewAnimations
import kotlinx.coroutines.Job

internal class PayDistributionItemViewHolder(
    private val lifecycleScope: LifecycleCoroutineScope,
    val binding: DialogFormBinding,
    internal val listener: EditCallback,
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    var textWatcher: AmountTextWatcher? = null
    private var validationJob: Job? = null
    /**
     * Holds isErrorState from the last bind; it picks the error or the plain highlighted
     * background.
     */
    private var showNewBadge = false

    companion object {
        /**
         * Passed as the background resource id; setBackgroundResource(0) removes the background.
         */
        val UNSET_INDEX = 0
    }

    init {
        binding.dividerTop.setOnClickListener { onInputClicked(it) }
    }

    /**
     * Requests focus, opens the keyboard and moves the cursor to the end of the current text.
     */
    private fun focusAndSelectInput() {
        binding.textInput.apply {
            requestFocus()
            showKeyboard()
            setSelection(length())
        }
    }

    /**
     * Listener on the clickable container around the input; focuses the input and places the
     * cursor at its end.
     */
    private fun onInputClicked(view: android.view.View) {
        focusAndSelectInput()
    }

    private fun onInputFocusChanged(view: android.view.View, hasFocus: Boolean) {
        // On focus loss, a lone percent allocation valued at one hundred gets suggestedValue as
        // its entireLabel and requestClose() is called. Example: a single row typed as 100 in
        // percent mode then has a non-null entireLabel, so updateInputState() would show it as a
        // static label. The banner state is updated on every focus loss, whether or not this case
        // applies.
        if (!hasFocus) {
            (listener as PayDistributionEditFragment).viewModel.apply {
                if (visibleBankValues.size == 1 && !isAmountMode() && visibleBankValues[0].value.isOneHundred) {
                    visibleBankValues[0].entireLabel = suggestedValue
                    requestClose()
                }
                updateBannerState()
            }
        }
        // The percent sign and the underline both fade over 100 ms, to the focused alpha on gain
        // or their own unfocused alphas on loss.
        ViewAnimations.animateFloat(
            view = binding.percentSignLabel,
            property = android.view.View.ALPHA,
            value = ResourcesCompat.getFloat(
                itemView.resources,
                if (hasFocus) DimenResources.FOCUSED_ALPHA else DimenResources.LABEL_UNFOCUSED_ALPHA
            ),
            duration = 100)
        ViewAnimations.animateFloat(
            view = binding.inputUnderline,
            property = android.view.View.ALPHA,
            value = ResourcesCompat.getFloat(
                itemView.resources,
                if (hasFocus) DimenResources.FOCUSED_ALPHA else DimenResources.UNDERLINE_UNFOCUSED_ALPHA
            ),
            duration = 100)
    }

    /**
     * bind() does not install this listener, so the holder's creator must call this once for focus
     * handling to work.
     */
    fun setupFocusListener() {
        binding.textInput.onFocusChangeListener = android.view.View.OnFocusChangeListener { v, hasFocus ->
            onInputFocusChanged(v, hasFocus)
        }
    }

    /**
     * Handles displaying the item depending upon its state.
     *
     * @param item An item to bind.
     */
    fun bind(item: PayDistributionEditItem) {
        // Cancels any validation job left from the row's previous binding.
        validationJob?.cancel()
        val currentType = item.allocation.id
        val viewModel = ((listener as PayDistributionEditFragment).viewModel)
        // Errors are tracked against the view model's visible copy of this allocation, not the
        // passed item. If the allocation isn't visible, nothing is tracked.
        val boundItem = viewModel.visibleBankValues.firstOrNull {
            it.allocation.id == currentType
        }
        // Only a validation error that differs from the last one shown for this allocation is reported
        val shownError: Resource? = boundItem?.let { found ->
            val error = found.validationError
            // Example: error E on the first bind is stored and reported. A rebind with the same E
            // reports nothing. Once the error clears, its entry is removed, so E showing up again
            // is reported again.
            if (error != null) {
                if (error != viewModel.validationErrors[found.allocation.id]) {
                    viewModel.validationErrors[found.allocation.id] = error
                    error
                } else {
                    null
                }
            } else {
                viewModel.validationErrors.remove(found.allocation.id)
                null
            }
        }

        shownError?.let {
            // Logs the resolved error text with type "in-line".
            listener.eventTracker.analytics.trackEvent(
                AnalyticsEvent2.PD_VALIDATION_ERROR_SHOWN,
                mapOf(
                    "message" to listener.requireContext().resolveText(it),
                    "type" to "in-line"
                )
            )
        }

        val errorMessage = item.validationError
        val itemState = item.badge
        // The first matching state wins: restorable, removed, validation error, badge, entire
        // paycheck, then the default. So a removed item that also has an error shows the removed
        // text, not the error.
        val parsedItem = when {
            item.canBeRestored() -> DetailsUi(
                badgeTextResId = null,
                subtitle = Text(item.allocation.displayDetails.getFormattedDestinationNumber()) to AppColors.SUBTITLE,
                note = null,
                isErrorState = false)
            item.isRemoved -> {
                // A removed entire-paycheck row keeps its original value label as the subtitle and
                // shows "removed" as a note. Other removed rows show "removed" as the subtitle.
                if (item.isEntirePaycheck) {
                    DetailsUi(
                        badgeTextResId = null,
                        subtitle = Text(item.allocation.displayDetails.originalValueLabel ?: "") to AppColors.SUBTITLE,
                        note = Resource(BelsaroStringIds.PD_STATUS_REMOVED_LABEL, emptyList()),
                        isErrorState = false)
                } else {
                    DetailsUi(
                        badgeTextResId = null,
                        subtitle = Resource(BelsaroStringIds.PD_STATUS_REMOVED_LABEL, emptyList()) to AppColors.SUBTITLE,
                        note = null,
                        isErrorState = false)
                }
            }
            // Allocation Validation
            errorMessage != null -> DetailsUi(
                badgeTextResId = null,
                subtitle = errorMessage to AppColors.ERROR,
                note = null,
                isErrorState = true
            )
            itemState != null -> {
                DetailsUi(
                    badgeTextResId = when (itemState) {
                        RecordState.NEW -> BelsaroStringIds.PD_NEW
                        RecordState.UPDATED -> BelsaroStringIds.PD_UPDATED
                    },
                    subtitle = null,
                    note = null,
                    isErrorState = false)
            }
            item.isEntirePaycheck -> DetailsUi(
                badgeTextResId = null,
                subtitle = Text(item.allocation.displayDetails.originalValueLabel ?: "") to AppColors.SUBTITLE,
                note = null,
                isErrorState = false
            )
            else -> DetailsUi(
                badgeTextResId = null,
                subtitle = Text(item.allocation.displayDetails.getFormattedDestinationNumber()) to AppColors.SUBTITLE,
                note = null,
                isErrorState = false
            )
        }.also { showNewBadge = it.isErrorState }

        // Badge
        parsedItem.badgeTextResId?.let {
            // Every section is either shown and filled through a binder or set to GONE, so a
            // reused row never keeps content from an earlier item.
            binding.newAccountBadge.showAndApply(ResourceTextBinder(parsedItem))
        } ?: run { binding.newAccountBadge.visibility = android.view.View.GONE }

        // Second line
        parsedItem.subtitle?.let {
            binding.bankSecondLine.showAndApply(ColorAndTextBinder(this, parsedItem))
        } ?: run { binding.bankSecondLine.visibility = android.view.View.GONE }

        // Note
        parsedItem.note?.let {
            binding.noteLine.showAndApply(TextBinder(this, parsedItem))
        } ?: run { binding.noteLine.visibility = android.view.View.GONE }

        // Background
        binding.bodyLayout.setBackgroundResource(
            if (item.allocation.displayDetails.isNew ||
                (item.isEntirePaycheck && !item.isRemoved && item.allocation.displayDetails.isClient)
            ) {
                // Only new allocations, or client entire-paycheck rows that aren't removed, are
                // highlighted. They get the error variant when the chosen detail layout is in
                // error state.
                if (showNewBadge) {
                    DrawableResources.HIGHLIGHTED_ERROR_BACKGROUND
                } else {
                    DrawableResources.HIGHLIGHTED_BACKGROUND
                }
            } else {
                UNSET_INDEX
            }
        )
    }

    /**
     * Updates the input state.
     *
     * @param item An item to bind.
     */
    fun updateInputState(item: PayDistributionEditItem) {
        // Suggested label
        val entireLabel = item.entireLabel
        // A restorable row shows "restored", and a removed row shows empty text, which still
        // counts as a static label and hides the input. A row with an entireLabel shows that
        // label, and a primary row shows "suggested". Only when none of these match is the
        // editable input used.
        val suggestedLabel: UiString? = when {
            item.canBeRestored() -> Resource(BelsaroStringIds.PD_RESTORED, emptyList())
            item.isRemoved -> Text("")
            entireLabel != null -> Text(entireLabel)
            item.isPrimary -> Resource(BelsaroStringIds.PD_SUGGESTED, emptyList())
            else -> null
        }

        // The static label path hides every part of the input and disables the clickable
        // container, so tapping the row cannot focus the hidden field.
        if (suggestedLabel != null) {
            binding.textInput.visibility = android.view.View.GONE
            binding.staticTagLabel.showAndApply(ErrorTextBinder(this, suggestedLabel))
            binding.percentSignLabel.visibility = android.view.View.GONE
            binding.amountSignLabel.visibility = android.view.View.GONE
            binding.inputUnderline.visibility = android.view.View.GONE
            binding.dividerTop.isEnabled = false
        } else {
            binding.staticTagLabel.visibility = android.view.View.GONE
            binding.textInput.showAndApply(AmountTextFormatter(item))
            // The split type decides which unit sign is shown; the amount sign gets its text from
            // BankValueTextBinder.
            when (item.splitType) {
                PercentSplitType -> {
                    binding.percentSignLabel.visibility = android.view.View.VISIBLE
                    binding.amountSignLabel.visibility = android.view.View.GONE
                }
                is Amount -> {
                    binding.percentSignLabel.visibility = android.view.View.GONE
                    binding.amountSignLabel.showAndApply(BankValueTextBinder(item))
                }
            }
            // isEditable drives the underline, the container's clickability and the input
            // together.
            binding.inputUnderline.visibility = if (item.isEditable) android.view.View.VISIBLE else android.view.View.GONE
            binding.dividerTop.isEnabled = item.isEditable
            binding.textInput.isEnabled = item.isEditable

            // Placing cursor back into input for restored items
            if (item.isRestored && binding.textInput.isEnabled) {
                // Posted so that focusing happens after the current binding pass, not while the
                // row is still being set up.
                binding.textInput.post { focusAndSelectInput() }
            }
        }

        // Cleared after each use, so a restored row pulls focus only once, even if it is rebound
        // later.
        item.isRestored = false
    }
}
