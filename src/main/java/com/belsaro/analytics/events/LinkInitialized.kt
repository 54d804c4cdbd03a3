/*
 * Wraps a LinkProperties value and flattens it into a nested map for reporting. toMap copies each
 * LinkProperties field under its own key inside a "linkProperties" entry. It adds fixed values for
 * keys that LinkProperties has no field for, and puts a null "experiments" entry beside it.
 * Equality comes from the generated data-class equals, which compares linkProperties alone and so
 * agrees with the custom hashCode.
 */
package com.belsaro.analytics.events

data class LinkInitialized(val linkProperties: LinkProperties) {
  /**
   * Keys come out in the listed order, since mapOf with several pairs keeps insertion order.
   * closeOnOutsideClick, showCloseButton, providedCustomizationId, onExitIntroClicked, browserName
   * and browserVersion are always null, and osName is always "Android", matching the fixed values
   * in LinkProperties.toString.
   */
  fun toMap(): Map<String, Any?> {
    return mapOf(
      "linkProperties" to mapOf(
        "apiHost" to linkProperties.apiHost,
        "companyName" to linkProperties.companyName,
        "exitButtonTitle" to linkProperties.exitButtonTitle,
        "closeOnOutsideClick" to null,
        "showCloseButton" to null,
        "userToken" to linkProperties.userToken,
        "includeKinds" to linkProperties.includeKinds,
        "excludeLinkItems" to linkProperties.excludeLinkItems,
        "customizationId" to linkProperties.customizationId,
        "showBackToSearchButton" to linkProperties.showBackToSearchButton,
        "docUploadFlow" to linkProperties.docUploadFlow,
        "cantFindLinkItemTitle" to linkProperties.cantFindLinkItemTitle,
        "deepLink" to linkProperties.deepLink,
        "payDistributionAutoTrigger" to linkProperties.payDistributionAutoTrigger,
        "providedCustomizationId" to null,
        "onDDSSuccess" to linkProperties.onDDSSuccess,
        "wrapperSdk" to linkProperties.wrapperSdk,
        "onDDSError" to linkProperties.onDDSError,
        "onCantFindItemClicked" to linkProperties.onCantFindItemClicked,
        "onAccountCreated" to linkProperties.onAccountCreated,
        "onAccountConnected" to linkProperties.onAccountConnected,
        "onAccountRemoved" to linkProperties.onAccountRemoved,
        "onError" to linkProperties.onError,
        "onAccountError" to linkProperties.onAccountError,
        "onClose" to linkProperties.onClose,
        "onTokenExpired" to linkProperties.onTokenExpired,
        "onUIEvent" to linkProperties.onUIEvent,
        "onExitIntroClicked" to null,
        "onFormSubmitted" to linkProperties.onFormSubmitted,
        "onDocumentsSubmitted" to linkProperties.onDocumentsSubmitted,
        "employmentHistory" to linkProperties.employmentHistory,
        "minApiLevel" to linkProperties.minApiLevel,
        "includeMappingStatus" to linkProperties.includeMappingStatus,
        "employmentHistoryLength" to linkProperties.employmentHistoryLength,
        "deepLinkFormFlow" to linkProperties.deepLinkFormFlow,
        "windowHeight" to linkProperties.windowHeight,
        "windowWidth" to linkProperties.windowWidth,
        "deviceBrand" to linkProperties.deviceBrand,
        "deviceModel" to linkProperties.deviceModel,
        "screenDpi" to linkProperties.screenDpi,
        "browserName" to null,
        "browserVersion" to null,
        "osName" to "Android",
        "osVersion" to linkProperties.osVersion
      ),
      "experiments" to null
    )
  }

  // experiments is always null but still takes part in hashCode and toString
  override fun hashCode(): Int {
    // Multiplying by 31 is the usual data-class step for the null experiments slot, which adds 0;
    // for example, a linkProperties hash of 10 gives 310.
    return linkProperties.hashCode() * 31
  }

  override fun toString(): String {
    // linkProperties is printed through its own toString, so the output nests the full
    // LinkProperties text, fixed null slots included.
    return "LinkInitialized(linkProperties=$linkProperties, experiments=null)"
  }
}
