package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.belsaro.AppColors
import com.belsaro.BelsaroStringIds
import com.belsaro.common.extensions.allTrue
import com.belsaro.common.extensions.isOneHundred
import com.belsaro.data.network.responses.SuggestedCardAllocation
import com.belsaro.data.network.responses.SuggestedPayDistributionMapping
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionState
import com.belsaro.ui.features.common.BaseViewModel
import com.belsaro.ui.features.connection.paydistribution.AllocationScales
import com.belsaro.ui.features.connection.paydistribution.models.AboveTotalState
import com.belsaro.ui.features.connection.paydistribution.models.Amount
import com.belsaro.ui.features.connection.paydistribution.models.MissingAllocationState
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import com.belsaro.ui.features.connection.paydistribution.models.PercentSplitType
import com.belsaro.ui.features.connection.paydistribution.models.RecordState
import com.belsaro.ui.features.connection.paydistribution.models.Under100Percent
import com.belsaro.ui.global.AppState
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.Text
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.global.usecases.AccountUseCase
import com.belsaro.ui.utils.Trackable
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale

/**
 * Construction throws IllegalStateException unless appState already holds the fields and a
 * connection with a suggested distribution mapping, so create it only after both are set.
 */
internal class PDViewModel(
    savedStateHandle: SavedStateHandle,
    internal val appState: AppState,
    internal val accountUseCase: AccountUseCase,
    internal val progressInterruptionBottomSheetState: ProgressInterruptionState,
    internal val bankItemActionsBottomSheetState: PaySheetStateHolder,
    internal val ddsAllocationTypeSelectionBottomSheetState: DdsAllocationSheetState,
    internal val ddsCardRestoreSheetState: AllocationTypeSelectionStore,
    internal val ddsCardRemoveSheetState: DdsCardRemovalSheetState
) : BaseViewModel() {
    /**
     * True only when both amount-or-percent and card allocations are present; init also uses it to
     * enable search.
     */
    internal var hasCardAndBankSplit = false
    internal lateinit var decimalScales: AllocationScales
    internal var suggestedValue: String? = null
    internal val screenState = MutableLiveData<EditScreenTexts>()
    internal val closeEvent = MutableLiveData<Unit>()
    internal val bannerState = MutableLiveData<Trackable?>()
    internal val continueEnabled = MutableLiveData<Boolean>()
    internal val loading = MutableLiveData<Boolean>()
    /**
     * Starts as AMOUNT so isAmountMode never sees null before the suggestion is applied.
     */
    internal val splitMode = MutableLiveData(AllocationEditType.AMOUNT)
    /**
     * This is the same LiveData object as splitMode, not a copy, so writes to either are seen
     * through both.
     */
    internal val splitModeData = splitMode
    internal val allocationTypeCheckedData = MutableLiveData(false)
    /**
     * This is the same LiveData object as allocationTypeCheckedData, so it reads the value written
     * there.
     */
    internal val allocationTypeChecked = allocationTypeCheckedData
    internal var cardAllocationCount = 0
    internal var allocationLimit = 0
    /**
     * isSuggestionLocked reads this, so anything calling it before applySuggestedPayDistribution
     * has run would throw UninitializedPropertyAccessException.
     */
    internal lateinit var cachedSuggestedPd: SuggestedPayDistributionMapping
    internal var payDistributionMode: PayDistributionAction = PayDistributionAction.DIRECT_DEPOSIT_UPDATE
    internal var suggestedValueType: String = ""
    var hasCardSplit = false
    var splitDescription = ""
    var hasBankSplit = false

    /**
     * This is rebuilt on every read and leaves out removed items; each access returns a new list.
     */
    internal val visibleBankValues: ArrayList<PayDistributionEditItem>
        get() = bankValueItems.filterTo(ArrayList()) { !it.isRemoved }

    internal val bankValueItems = arrayListOf<PayDistributionEditItem>()

    /**
     * Get [SuggestedCardAllocation] list
     */
    internal var allocationList: MutableList<SuggestedCardAllocation> = arrayListOf()

    internal val validationErrors = mutableMapOf<String, Resource>()

    /**
     * Get items for card allocation list
     */
    var cardAllocationItems: List<CardItem> = emptyList()

    init {
        // check for preconditions of this screen
        val account = appState.fieldsLiveData.value ?: throw IllegalStateException(
            "Link item is required for `PDViewModel`"
        )
        val connection = appState.connectionLiveData.value
        val suggestedPdMapping = connection?.distributionMapping?.suggested
            ?: throw IllegalStateException("Account's `dds.suggested` is required for `PDViewModel`")

        // This must run before setRequestType and setSearchEnabled, because it computes
        // payDistributionMode and hasCardAndBankSplit; a missing "isAmount" entry lets the
        // suggestion pick the mode.
        applySuggestedPayDistribution(
            linkItemName = account.dataPartner.name,
            suggestedPayDistribution = suggestedPdMapping,
            savedIsAmount = savedStateHandle["isAmount"]
        )

        // set request type
        appState.requestType = payDistributionMode
        // enable search
        appState.searchEnabled = hasCardAndBankSplit
    }

    // updates continue button state
    internal fun updateContinueEnabled(enabled: Boolean) {
        // continue is only enabled if the suggestion is not locked and
        // passed enabled value is true
        continueEnabled.value = !isSuggestionLocked() && enabled
    }

    internal fun requestClose() {
        closeEvent.value = Unit
        // re-enable continue
        updateContinueEnabled(true)
    }

    private fun loadBankValues(suggestedPayDistribution: SuggestedPayDistributionMapping) {
        bankValueItems.clear()
        // This follows the current split mode, so splitMode must be set before this runs.
        val suggestedValues = if (isAmountMode()) {
            suggestedPayDistribution.suggestedAmountAllocations
        } else {
            suggestedPayDistribution.suggestedPercentAllocations
        }?.allocations.orEmpty()

        // number of allocations that are not removed
        val allocationCount = suggestedValues.count { !it.removalDetails.isRemoved }
        val items = suggestedValues.map {
            // get split type, with the currency symbol in amount mode
            val splitType = when {
                // A null currency gives an empty symbol; Currency.getInstance throws
                // IllegalArgumentException for a code that is not ISO 4217.
                isAmountMode() -> it.displayDetails.units?.let { c ->
                    Amount(Currency.getInstance(c).getSymbol(Locale.getDefault()))
                } ?: Amount("")

                else -> PercentSplitType
            }

            // get suggested value if there is only one allocation
            val suggestedValue = when {
                isAmountMode() -> when (allocationCount) {
                    // In amount mode only the primary allocation receives the suggested value.
                    1 -> it.takeIf { it.valueDetails.isRemainder }?.let {
                        this.suggestedValue
                    }

                    else -> null
                }

                else -> when (allocationCount) {
                    1 -> when {
                        // In percent mode only an allocation whose value is one hundred receives
                        // it.
                        it.valueDetails.value?.isOneHundred == true -> this.suggestedValue
                        else -> null
                    }

                    else -> null
                }
            }

            PayDistributionEditItem(
                bankName = it.displayDetails.destinationLabel.orEmpty(),
                value = (it.valueDetails.value?.toBigDecimalOrNull() ?: BigDecimal.ZERO).stripTrailingZeros().toPlainString(),
                allocation = it,
                badge = when {
                    // This check comes first, so a new allocation that can be restored also gets
                    // no badge.
                    !(it.displayDetails.isNew || it.displayDetails.originalValueLabel != null) ||
                        (it.removalDetails.isRemoved && !it.removalDetails.mustBeRemoved) -> {
                        // no badge if dd unchanged or changes can be restored
                        null
                    }

                    it.displayDetails.isNew -> {
                        // treat newly added allocations as new, not as updated
                        RecordState.NEW
                    }

                    else -> {
                        RecordState.UPDATED
                    }
                },
                isEditable = it.valueDetails.canBeEdited,
                isPrimary = isAmountMode() && it.valueDetails.isRemainder,
                isRemoved = it.removalDetails.isRemoved,
                isRestored = false,
                splitType = splitType,
                entireLabel = suggestedValue,
                isEntirePaycheck = isSuggestionLocked()
            )
        }

        bankValueItems.addAll(items)
    }

    /**
     * cachedSuggestedPd is assigned first because updateContinueEnabled calls isSuggestionLocked,
     * which reads it.
     */
    private fun applySuggestedPayDistribution(
        linkItemName: String,
        suggestedPayDistribution: SuggestedPayDistributionMapping,
        savedIsAmount: Boolean?
    ) {
        // set these values first as they'll be needed
        cachedSuggestedPd = suggestedPayDistribution

        // clear validation errors
        validationErrors.clear()
        // disallow continuing
        updateContinueEnabled(false)

        loading.value = true
        bankValueItems.clear()
        hasCardAndBankSplit =
            listOf(
                suggestedPayDistribution.getAmountOrPercentAllocations() != null,
                suggestedPayDistribution.suggestedCardAllocations != null
            ).allTrue()

        // set restored mode if present else get based on presence of amount based allocation type
        val isInAmountMode = savedIsAmount ?: (suggestedPayDistribution.suggestedAmountAllocations != null)
        // determine dds suggested value type
        suggestedValueType = when {
            // no amount or percent allocations
            suggestedPayDistribution.getAmountOrPercentAllocations() == null -> "none"
            // mode is amount
            isInAmountMode -> "amount"
            // mode is percent
            else -> "percent"
        }

        // generate split description
        splitDescription = when {
            hasCardAndBankSplit -> "Cards and bank accounts"
            suggestedPayDistribution.suggestedCardAllocations != null -> "Cards only"
            else -> "Bank accounts only"
        }

        // This is checked only when the allocation type may change and the suggestion is locked;
        // otherwise it is always false.
        allocationTypeCheckedData.value = when {
            // allocation type can be changed and the suggestion is locked:
            // checked when either amount or percent allows editing the entire allocation
            suggestedPayDistribution.allowChangingAllocationType && isSuggestionLocked() -> cachedSuggestedPd.let {
                it.suggestedAmountAllocations?.entireAllocationDetails?.allowEditing == true ||
                        it.suggestedPercentAllocations?.entireAllocationDetails?.allowEditing == true
            }

            // fallback
            else -> false
        }
        // When checked, the mode comes from the percent preference and the saved or detected mode
        // is ignored.
        splitMode.value = if (allocationTypeChecked.value == true) {
            when {
                // `PERCENT` is preferred
                suggestedPayDistribution.suggestedPercentAllocations?.isPreferred == true -> AllocationEditType.PERCENT

                // otherwise fallback to `AMOUNT`
                else -> AllocationEditType.AMOUNT
            }
        } else {
            when {
                isInAmountMode -> AllocationEditType.AMOUNT
                else -> AllocationEditType.PERCENT
            }
        }
        // compute suggested value
        suggestedValue = when (isInAmountMode) {
            // This follows isInAmountMode (saved or detected), not the split mode chosen above.
            true -> suggestedPayDistribution.suggestedAmountAllocations
            else -> suggestedPayDistribution.suggestedPercentAllocations
        }?.entireAllocationDetails?.entireLabel
        hasCardSplit = suggestedPayDistribution.suggestedCardAllocations != null
        // updateBannerState validates bank values only when this is true.
        hasBankSplit = suggestedPayDistribution.getAmountOrPercentAllocations() != null
        // This is 0 when there are no amount or percent allocations.
        cardAllocationCount = suggestedPayDistribution.getAmountOrPercentAllocations()?.maxAllocations ?: 0
        // setup allocation property
        decimalScales = AllocationScales(
            suggestedPayDistribution.suggestedAmountAllocations?.precision.let {
                // The scale of the precision string is used, so "0.01" gives 2 and "1" gives 0; a
                // missing precision defaults to 2, and a non-numeric one throws
                // NumberFormatException.
                BigDecimal(it ?: return@let null).scale()
            } ?: 2,
            suggestedPayDistribution.suggestedPercentAllocations?.precision.let {
                BigDecimal(it ?: return@let null).scale()
            } ?: 2
        )

        // update allocation maxAllocations
        allocationLimit =
            suggestedPayDistribution.suggestedCardAllocations?.maxAllocations ?: 0
        // update allocation list
        allocationList = suggestedPayDistribution.suggestedCardAllocations?.allocations?.toMutableList() ?: arrayListOf()
        // reload card allocation list
        buildAllocationItems()

        // reload bank item value list
        loadBankValues(suggestedPayDistribution)

        // This must come after loadBankValues because it inspects bankValueItems; card allocations
        // win, and a restorable item outranks an updated one.
        payDistributionMode = when {
            // suggestion includes card allocations
            suggestedPayDistribution.suggestedCardAllocations != null -> PayDistributionAction.PAYOUT_SETTINGS

            // suggestion does not include card allocations
            else -> when {
                // found a dd that can be restored
                bankValueItems.firstOrNull { it.canBeRestored() } != null -> PayDistributionAction.DIRECT_DEPOSIT_REMOVAL
                // found an updated dd
                bankValueItems.firstOrNull { it.badge == RecordState.UPDATED } != null ->
                    PayDistributionAction.DIRECT_DEPOSIT_UPDATE
                // dd are only new
                else -> PayDistributionAction.DIRECT_DEPOSIT_ADDITION
            }
        }
        // closeEvent fires on every apply, including the first one in init.
        closeEvent.value = Unit
        // set screen texts
        val companyName = appState.config.subtitle
        // The texts depend on payDistributionMode, so they are built only after it is set.
        screenState.value = EditScreenTexts(
            title = when (payDistributionMode) {
                PayDistributionAction.DIRECT_DEPOSIT_REMOVAL -> Resource(
                    BelsaroStringIds.directDepositRemovalTitle,
                    listOf(companyName)
                )

                PayDistributionAction.DIRECT_DEPOSIT_ADDITION -> Resource(
                    BelsaroStringIds.directDepositAdditionTitle,
                    listOf(companyName)
                )

                PayDistributionAction.DIRECT_DEPOSIT_UPDATE -> Resource(
                    BelsaroStringIds.directDepositUpdateTitle,
                    listOf(companyName)
                )

                PayDistributionAction.PAYOUT_SETTINGS -> Resource(BelsaroStringIds.payoutSettingsTitle, emptyList())
            },
            info = when (payDistributionMode) {
                PayDistributionAction.PAYOUT_SETTINGS -> Resource(
                    BelsaroStringIds.payoutSettingsSubtitle,
                    listOf(linkItemName)
                )

                else -> null
            }
        )

        // update the banner
        updateBannerState()
    }

    // true when the split mode is AMOUNT, false when it is PERCENT
    internal fun isAmountMode() = when (splitModeData.value!!) {
        AllocationEditType.AMOUNT -> true
        AllocationEditType.PERCENT -> false
    }

    /**
     * Check whether the amount or the percent suggestion is an entire allocation.
     *
     * @return [Boolean] true if either suggestion is an entire allocation
     */
    private fun isSuggestionLocked(): Boolean = cachedSuggestedPd.let {
        it.suggestedAmountAllocations?.isEntire == true ||
                it.suggestedPercentAllocations?.isEntire == true
    }

    /**
     * Map allocation list to card allocation items for card list
     */
    internal fun buildAllocationItems() {
        // determine if items can be restored
        val visibleAllocationsCount = allocationList.filter { !it.removalDetails.isRemoved }.count()
        // Restore is offered only while there is room, e.g. a limit of 2 with 2 visible cards
        // offers none; a limit of 0 never offers it.
        val canBeRestored = visibleAllocationsCount < allocationLimit
        // reload card allocation list
        cardAllocationItems = allocationList.map {
            val mask = when {
                it.removalDetails.isRemoved -> Resource(BelsaroStringIds.removedCardMask, emptyList())
                else -> it.displayDetails.getFormattedDestinationNumber().let {
                    Text(it)
                } ?: Resource(BelsaroStringIds.cardMaskFallback, emptyList())
            }
            // create trailing cta
            val cta = when {
                // A removed card shows Restore only if another card fits, otherwise it has no
                // action.
                it.removalDetails.isRemoved -> RestoreAllocation.INSTANCE.takeIf { canBeRestored }
                it.removalDetails.canBeRemoved -> RemoveAllocation.INSTANCE
                else -> null
            }
            // Null parts are skipped, so with both null the title is "".
            val description = listOfNotNull(it.displayDetails.destinationLabel, it.displayDetails.method).joinToString(" ")
            CardItem(
                id = it.id,
                name = description,
                attribute = mask,
                textColorRes = when {
                    it.removalDetails.isRemoved -> AppColors.highlight
                    else -> AppColors.default
                },
                optionButtonAction = cta,
                isClient = it.displayDetails.isClient,
                isNew = it.displayDetails.isNew
            )
        }
    }

    /**
     * Update view with [cachedSuggestedPd]
     */
    internal fun reloadSuggestedPayDistribution() {
        // reload bank item value list using cached suggested dds
        loadBankValues(cachedSuggestedPd)

        // update allocation list with cached suggested dds
        allocationList = cachedSuggestedPd
            .suggestedCardAllocations?.allocations?.toMutableList() ?: arrayListOf()
        // reload card allocation list
        buildAllocationItems()

        // update the banner
        updateBannerState()

        // clear validation errors
        validationErrors.clear()
        // disallow continuing
        updateContinueEnabled(false)
        // Like applySuggestedPayDistribution, this disables continue and raises loading before
        // closing.
        loading.value = true

        closeEvent.value = Unit
    }

    /**
     * Sets [loading] to whether no visible bank value has a validation error
     */
    internal fun updateNextEnabled() {
        // This holds the first item with an error, not a count; loading becomes true only when no
        // visible item has a validation error.
        val errorCount = visibleBankValues.firstOrNull { it.validationError != null }
        loading.value = errorCount == null
    }

    /**
     * Given items validate if suggestion is filled
     * @see isAmountMode
     */
    internal fun updateBannerState() {
        // Removed items are excluded from both the primary check and the percent sum.
        val errorState = when {
            // check for errors only if the suggestion includes amount or percent allocations
            hasBankSplit -> when {
                // if in amount mode then check if primary allocation exists
                isAmountMode() -> when {
                    // check if primary allocation exists
                    visibleBankValues.firstOrNull { it.isPrimary } == null -> MissingAllocationState

                    // fallback
                    else -> null
                }

                // otherwise sum all bank account allocation percents
                else -> {
                    // calculate the sum of all bank values
                    val sum = visibleBankValues.fold(0.toBigDecimal()) { a, b ->
                        a + b.value.toBigDecimal()
                    }
                    // report if the sum is not 100%
                    when {
                        // BigDecimal comparison ignores scale, so "100.00" counts as exactly 100;
                        // for example 60 + 30 = 90 is under and 60 + 50 = 110 is above.
                        sum < 100.toBigDecimal() -> Under100Percent.INSTANCE
                        sum > 100.toBigDecimal() -> AboveTotalState
                        else -> null
                    }
                }
            }

            // no pd error to report
            else -> null
        }

        val uiString = when (errorState) {
            Under100Percent.INSTANCE -> Resource(BelsaroStringIds.underTotalPercentMessage, emptyList())
            AboveTotalState -> Resource(BelsaroStringIds.aboveTotalPercentMessage, emptyList())
            MissingAllocationState -> Resource(BelsaroStringIds.missingPrimaryAllocationMessage, emptyList())
            else -> null
        }
        // A null state clears the banner; each message is wrapped in a new Trackable.
        bannerState.value = uiString?.let { Trackable(it) }
    }
}
