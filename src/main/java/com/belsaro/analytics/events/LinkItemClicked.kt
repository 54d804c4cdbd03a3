/*
 * Records a clicked suggestion: rank, search term, tab, suggestion type and custom behavior tags.
 * toMap, hashCode and toString all put term ahead of rank, while equals comes from the data class.
 */
package com.belsaro.analytics.events

data class LinkItemClicked(val rank: Int?, val term: String?, val suggestionsTab: String?, val suggestionType: String?, val customBehaviors: MutableList<String>) {
  fun toMap(): Map<String, Any?> {
    return mapOf(
      "term" to term,
      "rank" to rank,
      "suggestionsTab" to suggestionsTab,
      "suggestionType" to suggestionType,
      "customBehaviors" to customBehaviors
    )
  }

  // term comes before rank in hashCode and toString
  override fun hashCode(): Int {
    // Example: term null, rank 2, other nullables null and an empty list give 0, 2, 62, 1922, then
    // 1922*31+1 = 59583.
    var result = term?.hashCode() ?: 0
    result = result * 31 + (rank?.hashCode() ?: 0)
    result = result * 31 + (suggestionsTab?.hashCode() ?: 0)
    result = result * 31 + (suggestionType?.hashCode() ?: 0)
    // customBehaviors is mutable, so changing its entries changes this hash and the equals result.
    return result * 31 + customBehaviors.hashCode()
  }

  override fun toString(): String {
    return "LinkItemClicked(term=$term, rank=$rank, suggestionsTab=$suggestionsTab, suggestionType=$suggestionType" +
      ", customBehaviors=$customBehaviors)"
  }
}
