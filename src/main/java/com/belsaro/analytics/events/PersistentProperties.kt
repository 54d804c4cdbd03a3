/*
 * Holds optional analytics properties and flattens them into a string-keyed map for event
 * payloads. Every field defaults to null, so a caller sets only what applies.
 */
package com.belsaro.analytics.events

internal data class PersistentProperties(
  val clientId: String? = null,
  val accountId: String? = null,
  val environment: String? = null,
  val clientSetLinkItems: List<ClientSetLinkItemsValue>? = null,
  val payDistributionItemsOnly: Boolean? = null,
  val payDistributionConfig: Boolean? = null,
  val payDistributionUpdateFlow: Boolean? = null,
  val singleDataPartnerFlow: Boolean? = null,
  val origin: String? = null,
  val sdkSessionId: String? = null,
  val internalItemStatus: String? = null,
  val linkItem: String? = null,
  val screen: String? = null,
  val scannerlessFlow: Boolean? = null,
  val itemLevel: String? = null
)
{
  /**
   * Builds one entry per constructor field, keyed by the field's own name. Null values are kept as
   * entries rather than dropped. clientSetLinkItems becomes a list of small maps holding only each
   * item's id and name. A null list stays null rather than becoming empty.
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
