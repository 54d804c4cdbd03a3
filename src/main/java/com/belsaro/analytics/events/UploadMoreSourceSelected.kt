/*
 * Holds the chosen document source as a single string.
 */
package com.belsaro.analytics.events

internal data class UploadMoreSourceSelected(val documentSource: String)
