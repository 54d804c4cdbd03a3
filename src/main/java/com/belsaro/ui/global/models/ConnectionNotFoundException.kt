package com.belsaro.ui.global.models

/**
 * The dds_config validation rejected the configured dds_config.
 */
object ConnectionNotFoundException : Exception()
