package com.ralvitor.vgs_poc.vgs_plugin

import com.belsaro.R

/**
 * The ids of the VGS fields and views that the platform views look up in their layouts.
 */
internal object PluginResourceIds {
    val vgsCVV = R.id.vgs_cvv
    val vgsExpiry = R.id.vgs_expiry
    val vgsPin = R.id.vgs_pin
    val vgsOldPin = R.id.vgs_old_pin
    val vgsNewPin = R.id.vgs_new_pin
    val vgsCardNumber = R.id.vgs_card_number
    val CARD_NUMBER_TEXT_VIEW = R.id.vgs_card_number_text
    val CVV_TEXT_VIEW = R.id.vgs_cvv_text
}
