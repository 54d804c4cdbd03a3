/*
 * Gathers layout resource ids from the library's R class into one internal object; each val reads
 * its R.layout id when the object initialises.
 */
package com.ralvitor.vgs_poc.vgs_plugin

import com.belsaro.R

/**
 * The layout that each platform view inflates.
 */
internal object PluginViewTypes {
    val cardCollectForm = R.layout.vgs_card_collect_form
    val changePinLayout = R.layout.vgs_change_pin_form
    val cardRevealForm = R.layout.vgs_card_reveal_form
    val CARD_NUMBER_VIEW = R.layout.vgs_card_number_view
    val CVV_VIEW = R.layout.vgs_cvv_view
}
