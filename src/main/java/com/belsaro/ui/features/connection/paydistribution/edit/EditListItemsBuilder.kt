package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.HeaderStyles.BankEntryType
import com.belsaro.HeaderStyles.SectionDividerDecoration
import com.belsaro.Strings
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem

/**
 * Utility class for building the list items of the pay distribution edit screen.
 */
internal object EditListItemsBuilder {
    /**
     * Builds the complete list of items, including section headers.
     *
     * @param bankItems List of bank items to display
     * @param cardItems List of card items to display
     * @return List of all items including section headers
     */
    @JvmStatic
    fun buildListItems(
        bankItems: ArrayList<PayDistributionEditItem>,
        cardItems: MutableList<CardItem>,
    ): List<EditListItem> {
        // The cards header is only added when there are cards.
        val cardsSectionHeader =
            if (cardItems.isNotEmpty()) {
                val cardsLabel =
                    Resource(
                        resId = Strings.payDistributionCardsHeader,
                        args = listOf(),
                    )
                // The cards header uses the section divider style. The accounts header below uses
                // the bank entry style.
                SectionHeader(cardsLabel, SectionDividerDecoration)
            } else {
                null
            }

        // The bank items header is only added when both cards and bank items are present.
        val bankItemsSectionHeader =
            if (cardItems.isNotEmpty() && bankItems.isNotEmpty()) {
                val accountsLabel =
                    Resource(
                        resId = Strings.payDistributionAccountsHeader,
                        args = listOf(),
                    )
                SectionHeader(accountsLabel, BankEntryType)
            } else {
                null
            }

        // One entry per item, keeping the input order.
        val displayBankItems =
            bankItems.map { bankItem ->
                BankEntry(bankItem)
            }

        val displayCardItems =
            cardItems.map { cardItem ->
                CardEntry(cardItem)
            }

        // The order is cards header, cards, accounts header, then bank items. For example, 2 cards
        // and 3 bank items give 7 entries, while 0 cards and 3 bank items give just the 3 entries
        // with no headers.
        return listOfNotNull(cardsSectionHeader) +
            displayCardItems +
            listOfNotNull(
                bankItemsSectionHeader,
            ) +
            displayBankItems
    }
}
