/*
 * Turns a partner, an optional account, an optional pay distribution event and the flow into one
 * PayDistributionSuccessUiState and publishes it through state. A PartialPd event builds a
 * split-bills header with a PartialError; its titles and success flag depend on whether the error
 * mapping marks a cards result. For any other event, the icon and title come from the flow alone.
 * The client is read only for its user id, which goes into the failure text.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.data.network.LinkClient
import com.belsaro.data.network.responses.AccountResponse
import com.belsaro.data.network.responses.ErrorMapping
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionAction
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEvent
import com.belsaro.ui.features.connection.paydistribution.models.PartialPd
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.utils.formatErrorMessage

/**
 * Posts the header state of the Review screen.
 */
internal class ReviewViewModel(
    val api: LinkClient
) : ViewModel() {

    /**
     * Written through value, which LiveData allows only on the main thread; observers receive each
     * new header state.
     */
    val state = MutableLiveData<PayDistributionSuccessUiState>()

    fun postLinkItemState(
        linkItem: ListResponse.DataPartner,
        companyName: String,
        userLinkItemAccount: AccountResponse?,
        payDistributionEvent: PayDistributionEvent?,
        errorMapping: Map<String, ErrorMapping>,
        specificFlow: PayDistributionAction
    ) {
        // Only a PartialPd event gets a PartialError; a null or other event gets a header
        // based on the flow and no error state.
        state.value = when (payDistributionEvent) {
            is PartialPd -> {
                // getValue throws NoSuchElementException when the event's code has no entry, so
                // every PartialPd code must be present in errorMapping.
                val mapping = errorMapping.getValue(payDistributionEvent.code)
                // A null isCardsPd counts as an entire-type deposit. Null or false gives the
                // FROM_ALLOC title, the deposit info text and isCardsPdSuccess false. True gives
                // the TO_ALLOC title, the alloc info text and isCardsPdSuccess true.
                val isEntireTypeDeposit = mapping.isCardsPd != true
                val entireTypeStringResId = if (isEntireTypeDeposit) {
                    BelsaroStringIds.WE_TRIED_TO_SWITCH_FROM_ALLOC
                } else {
                    BelsaroStringIds.WE_TRIED_TO_SWITCH_TO_ALLOC
                }
                val switchStringResId = if (isEntireTypeDeposit) {
                    BelsaroStringIds.SWITCH_TO_DEPOSIT_INFO
                } else {
                    BelsaroStringIds.SWITCH_TO_ALLOC_INFO
                }
                // The failure text joins the non-null lines with newlines. For example, "User ID:
                // 7", "Account ID: 12" and the formatted message become three lines; with no
                // account, the account line is dropped.
                PayDistributionSuccessUiState(
                    DrawableResources.belsaro_split_indicator_third_array_of_bills,
                    linkItem.name,
                    Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_FINE_GRAIN),
                    PartialError(
                        successTitle = Resource(entireTypeStringResId),
                        failureTitle = Resource(switchStringResId),
                        failureReason = listOfNotNull(
                            "User ID: ${api.userId}",
                            userLinkItemAccount?.let { "Account ID: ${it.accountId}" },
                            formatErrorMessage(mapping, companyName, linkItem)
                        ).joinToString("\n"),
                        isCardsPdSuccess = !isEntireTypeDeposit
                    )
                )
            }
            else -> PayDistributionSuccessUiState(
                when (specificFlow) {
                    // Only the removal flow gets the gem icon; every other flow falls through to
                    // the lock icon.
                    PayDistributionAction.DIRECT_DEPOSIT_REMOVAL -> DrawableResources.belsaro_gem_24
                    else -> DrawableResources.belsaro_icon_lock
                },
                linkItem.name,
                when (specificFlow) {
                    // This when is an expression with no else branch, so it must cover every
                    // PayDistributionAction value, and a new value will not compile until it gets
                    // a title here; the null after it leaves the header without an error section.
                    PayDistributionAction.DIRECT_DEPOSIT_ADDITION,
                    PayDistributionAction.PAYOUT_SETTINGS -> Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_ENTIRE)
                    PayDistributionAction.DIRECT_DEPOSIT_UPDATE -> Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_UPDATE)
                    // The removal title is the only one with an argument, the company name.
                    PayDistributionAction.DIRECT_DEPOSIT_REMOVAL -> Resource(
                        BelsaroStringIds.TITLE_PAY_DISTRIBUTION_RECONNECT_PARTNER,
                        listOf(companyName)
                    )
                },
                null
            )
        }
    }
}
