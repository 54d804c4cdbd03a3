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
class ReviewViewModel(
    val api: LinkClient
) : ViewModel() {

    /**
     * Set through value, so posting must happen on the main thread.
     */
    val state = MutableLiveData<BelsaroButtonState>()

    fun postLinkItemState(
        linkItem: ListResponse.DataPartner,
        companyName: String,
        userLinkItemAccount: AccountResponse?,
        payDistributionEvent: PayDistributionEvent?,
        errorMapping: Map<String, ErrorMapping>,
        specificFlow: PayDistributionAction
    ) {
        // Only a PartialPd event gets a PartialErrorState; a null or other event gets a header
        // based on the flow and no error state.
        state.value = when (payDistributionEvent) {
            is PartialPd -> {
                // Throws NoSuchElementException if the event code has no mapping.
                val mapping = errorMapping.getValue(payDistributionEvent.code)
                // A null cardsPd counts as an entire-type deposit, the same as false.
                val isEntireTypeDeposit = mapping.cardsPd != true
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
                // Without an account the debug text is two lines, user ID and the formatted error;
                // with one it is three, joined by newlines.
                BelsaroButtonState(
                    DrawableResources.belsaro_split_indicator_third_array_of_bills,
                    linkItem.name,
                    Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_FINE_GRAIN),
                    PartialErrorState(
                        titleText = Resource(entireTypeStringResId),
                        infoText = Resource(switchStringResId),
                        debugInfoText = listOfNotNull(
                            "User ID: ${api.userId}",
                            userLinkItemAccount?.let { "Account ID: ${it.accountId}" },
                            formatErrorMessage(mapping, companyName, linkItem)
                        ).joinToString("\n"),
                        isEntire = isEntireTypeDeposit
                    )
                )
            }
            else -> BelsaroButtonState(
                when (specificFlow) {
                    PayDistributionAction.Reconnect -> DrawableResources.belsaro_gem_24
                    else -> DrawableResources.belsaro_icon_lock
                },
                linkItem.name,
                when (specificFlow) {
                    // This when has no else branch, so any new PayDistributionAction case needs a
                    // title here before it compiles.
                    PayDistributionAction.Connect -> Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_ENTIRE)
                    PayDistributionAction.Update -> Resource(BelsaroStringIds.TITLE_PAY_DISTRIBUTION_UPDATE)
                    PayDistributionAction.Reconnect -> Resource(
                        BelsaroStringIds.TITLE_PAY_DISTRIBUTION_RECONNECT_PARTNER,
                        listOf(companyName)
                    )
                },
                null
            )
        }
    }
}
