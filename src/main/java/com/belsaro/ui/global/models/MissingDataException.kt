package com.belsaro.ui.global.models

/**
 * The configured items (or the item asked for) could not be found: an empty item selection, no
 * names for the configured items, or an item id with no search result.
 */
object MissingDataException : Exception()
