package com.belsaro

/**
 * Top paddings of the pay-distribution edit list's section headers.
 */
internal object HeaderStyles {
    val SectionDividerDecoration = R.dimen.paydist_section_header_padding_top
    val BankEntryType = R.dimen.paydist_bank_header_padding_top
}
