package com.belsaro.analytics.events

/**
 * All fields are nullable, so a snapshot can be built before every value is known.
 */
internal data class PersistentProperties(
  val clientId: String?,
  val accountId: String?,
  val environment: String?,
  val clientSetLinkItems: List<ClientSetLinkItemsValue>?,
  val payDistributionItemsOnly: Boolean?,
  val payDistributionConfig: Boolean?,
  val payDistributionUpdateFlow: Boolean?,
  val singleDataPartnerFlow: Boolean?,
  val origin: String?,
  val sdkSessionId: String?,
  val internalItemStatus: String?,
  val linkItem: String?,
  val screen: String?,
  val scannerlessFlow: Boolean?,
  val itemLevel: String?
)
{
  /**
   * Every key is always present, even when its value is null. Each clientSetLinkItems entry is
   * reduced to id and name only, and the whole entry is null when the list is null.
   */
  fun toMap(): Map<String, Any?> {
    return mapOf(
      "clientId" to this.clientId,
      "accountId" to this.accountId,
      "environment" to this.environment,
      "clientSetLinkItems" to this.clientSetLinkItems?.map{ mapOf(
        "id" to it.id,
        "name" to it.name
      )},
      "payDistributionItemsOnly" to this.payDistributionItemsOnly,
      "payDistributionConfig" to this.payDistributionConfig,
      "payDistributionUpdateFlow" to this.payDistributionUpdateFlow,
      "singleDataPartnerFlow" to this.singleDataPartnerFlow,
      "origin" to this.origin,
      "sdkSessionId" to this.sdkSessionId,
      "internalItemStatus" to this.internalItemStatus,
      "linkItem" to this.linkItem,
      "screen" to this.screen,
      "scannerlessFlow" to this.scannerlessFlow,
      "itemLevel" to this.itemLevel,
    )
  }
}
