/*
 * Holds a button title together with the URL it links.
 */
package com.belsaro.ui.features.search.custombehavior

internal data class ExternalUrlButtonConfig(
  val title: String,
  val url: String
)
