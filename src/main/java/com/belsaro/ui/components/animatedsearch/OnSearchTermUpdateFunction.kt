/*
 * Writes each new search term straight into SearchState's mutable query.
 */
package com.belsaro.ui.components.animatedsearch

class OnSearchTermUpdateFunction(
  private val searchState: SearchState
) : Function1<String, kotlin.Unit> {
  override fun invoke(p1: String): Unit  {
    searchState.mutableQuery.value = p1
  }
}
