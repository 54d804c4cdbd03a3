package com.belsaro.ui.global.models

/**
 * The configured items cannot be resolved: an explicitly empty selection, or no names for them.
 */
object MissingDataException : Exception()
