/*
 * Gson request body that nests an Update under dds_update, giving JSON shaped {"dds_update":
 * {"dds_config": ..., "allocations": [{"id","type","value"}], "cards": [{"id"}]}}.
 */
package com.belsaro.data.network.requests

import com.google.gson.annotations.SerializedName

data class DdsSubmitRequest(
  @SerializedName("dds_update") private val ddsUpdate: Update,
) {
  data class BankAllocation(
    @SerializedName("id") private val id: String,
    @SerializedName("type") private val type: String,
    @SerializedName("value") private val value: String,
  )

  data class Card(@SerializedName("id") private val id: String)

  /**
   * Both lists are nullable, so an update may carry allocations, cards, both or neither.
   */
  data class Update(
    @SerializedName("dds_config") private val ddsConfig: String,
    @SerializedName("allocations") private val allocations: List<BankAllocation>?,
    @SerializedName("cards") private val cards: List<Card>?,
  )
}
