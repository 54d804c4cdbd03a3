/*
 * Holds nullable link settings and device details that LinkInitialized.toMap copies one by one
 * into its map. hashCode and toString also count the fixed extra slots named in the comment below.
 * They place them in the same order the map uses, as if they were real fields. equals is still the
 * generated data-class equals over the constructor fields only, which keeps equal objects at equal
 * hashes because those slots never vary.
 */
package com.belsaro.analytics.events

data class LinkProperties(
  val apiHost: String?,
  val companyName : String?,
  val exitButtonTitle : String?,
  val userToken : Boolean?,
  val includeKinds : List<*>?,
  val excludeLinkItems : List<*>?,
  val customizationId : String?,
  val showBackToSearchButton : Boolean?,
  val docUploadFlow : Boolean ?,
  val cantFindLinkItemTitle : String?,
  val deepLink : Boolean?,
  val payDistributionAutoTrigger : Boolean?,
  val onDDSSuccess : Boolean?,
  val wrapperSdk : String?,
  val onDDSError : Boolean?,
  val onCantFindItemClicked : Boolean?,
  val onAccountCreated : Boolean?,
  val onAccountConnected : Boolean?,
  val onAccountRemoved : Boolean?,
  val onError : Boolean?,
  val onAccountError : Boolean?,
  val onClose : Boolean?,
  val onTokenExpired : Boolean?,
  val onUIEvent : Boolean?,
  val onFormSubmitted : Boolean?,
  val onDocumentsSubmitted : Boolean?,
  val employmentHistory : Boolean?,
  val minApiLevel : Int?,
  val includeMappingStatus : List<*>?,
  val employmentHistoryLength : String?,
  val deepLinkFormFlow : String?,
  val windowHeight: Int?,
  val windowWidth: Int?,
  val deviceBrand: String?,
  val deviceModel: String?,
  val screenDpi: String?,
  val osVersion: String?
) {
  // closeOnOutsideClick, showCloseButton, providedCustomizationId, onExitIntroClicked, browserName and
  // browserVersion are always null and osName is always "Android"; they still take part in hashCode and toString
  override fun hashCode(): Int {
    // Each null field adds 0 at its step, and Int arithmetic wraps silently on overflow, so the
    // result may be negative.
    var result = apiHost?.hashCode() ?: 0
    result = result * 31 + (companyName?.hashCode() ?: 0)
    result = result * 31 + (exitButtonTitle?.hashCode() ?: 0)
    // 29791 is 31 cubed. It folds in the null closeOnOutsideClick and showCloseButton slots, each
    // adding 0, then the userToken step: R*31+0, then *31+0, then *31+u, which equals R*29791+u.
    // With R = 1 and userToken true (hash 1231), this gives 31022.
    result = result * 29791 + (userToken?.hashCode() ?: 0)
    result = result * 31 + (includeKinds?.hashCode() ?: 0)
    result = result * 31 + (excludeLinkItems?.hashCode() ?: 0)
    result = result * 31 + (customizationId?.hashCode() ?: 0)
    result = result * 31 + (showBackToSearchButton?.hashCode() ?: 0)
    result = result * 31 + (docUploadFlow?.hashCode() ?: 0)
    result = result * 31 + (cantFindLinkItemTitle?.hashCode() ?: 0)
    result = result * 31 + (deepLink?.hashCode() ?: 0)
    result = result * 31 + (payDistributionAutoTrigger?.hashCode() ?: 0)
    // 961 is 31 squared: one step for the null providedCustomizationId slot, then the onDDSSuccess
    // step.
    result = result * 961 + (onDDSSuccess?.hashCode() ?: 0)
    result = result * 31 + (wrapperSdk?.hashCode() ?: 0)
    result = result * 31 + (onDDSError?.hashCode() ?: 0)
    result = result * 31 + (onCantFindItemClicked?.hashCode() ?: 0)
    result = result * 31 + (onAccountCreated?.hashCode() ?: 0)
    result = result * 31 + (onAccountConnected?.hashCode() ?: 0)
    result = result * 31 + (onAccountRemoved?.hashCode() ?: 0)
    result = result * 31 + (onError?.hashCode() ?: 0)
    result = result * 31 + (onAccountError?.hashCode() ?: 0)
    result = result * 31 + (onClose?.hashCode() ?: 0)
    result = result * 31 + (onTokenExpired?.hashCode() ?: 0)
    result = result * 31 + (onUIEvent?.hashCode() ?: 0)
    // 961 again: one step for the null onExitIntroClicked slot, then the onFormSubmitted step.
    result = result * 961 + (onFormSubmitted?.hashCode() ?: 0)
    result = result * 31 + (onDocumentsSubmitted?.hashCode() ?: 0)
    result = result * 31 + (employmentHistory?.hashCode() ?: 0)
    result = result * 31 + (minApiLevel?.hashCode() ?: 0)
    result = result * 31 + (includeMappingStatus?.hashCode() ?: 0)
    result = result * 31 + (employmentHistoryLength?.hashCode() ?: 0)
    result = result * 31 + (deepLinkFormFlow?.hashCode() ?: 0)
    result = result * 31 + (windowHeight?.hashCode() ?: 0)
    result = result * 31 + (windowWidth?.hashCode() ?: 0)
    result = result * 31 + (deviceBrand?.hashCode() ?: 0)
    result = result * 31 + (deviceModel?.hashCode() ?: 0)
    result = result * 31 + (screenDpi?.hashCode() ?: 0)
    // 29791 covers the null browserName and browserVersion steps plus the osName step, whose value
    // is the constant "Android" hash.
    result = result * 29791 + "Android".hashCode()
    return result * 31 + (osVersion?.hashCode() ?: 0)
  }

  /**
   * Keys appear in the same order as LinkInitialized.toMap, including the fixed null slots and
   * osName=Android, so this text lines up with that map.
   */
  override fun toString(): String {
    return "LinkProperties(apiHost=$apiHost, companyName=$companyName, exitButtonTitle=$exitButtonTitle" +
      ", closeOnOutsideClick=null, showCloseButton=null, userToken=$userToken, includeKinds=$includeKinds" +
      ", excludeLinkItems=$excludeLinkItems, customizationId=$customizationId" +
      ", showBackToSearchButton=$showBackToSearchButton, docUploadFlow=$docUploadFlow" +
      ", cantFindLinkItemTitle=$cantFindLinkItemTitle, deepLink=$deepLink" +
      ", payDistributionAutoTrigger=$payDistributionAutoTrigger, providedCustomizationId=null" +
      ", onDDSSuccess=$onDDSSuccess, wrapperSdk=$wrapperSdk, onDDSError=$onDDSError" +
      ", onCantFindItemClicked=$onCantFindItemClicked, onAccountCreated=$onAccountCreated" +
      ", onAccountConnected=$onAccountConnected, onAccountRemoved=$onAccountRemoved, onError=$onError" +
      ", onAccountError=$onAccountError, onClose=$onClose, onTokenExpired=$onTokenExpired, onUIEvent=$onUIEvent" +
      ", onExitIntroClicked=null, onFormSubmitted=$onFormSubmitted, onDocumentsSubmitted=$onDocumentsSubmitted" +
      ", employmentHistory=$employmentHistory, minApiLevel=$minApiLevel, includeMappingStatus=$includeMappingStatus" +
      ", employmentHistoryLength=$employmentHistoryLength, deepLinkFormFlow=$deepLinkFormFlow" +
      ", windowHeight=$windowHeight, windowWidth=$windowWidth, deviceBrand=$deviceBrand, deviceModel=$deviceModel" +
      ", screenDpi=$screenDpi, browserName=null, browserVersion=null, osName=Android, osVersion=$osVersion)"
  }
}
