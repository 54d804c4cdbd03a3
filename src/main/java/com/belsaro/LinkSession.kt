/*
 * Holds one link session's state: the endpoint, token, flow and account ids, client callbacks and
 * the SDK configuration response. Most display values are getters over responseData, so they are
 * read again on each access. Before a response is set they fall back to empty strings, built-in
 * text or true.
 */
package com.belsaro

import com.belsaro.data.network.responses.SdkConfigResponse
import com.belsaro.ui.model.ConsentContent

internal class LinkSession(config: LinkConfig) {

    /**
     * An explicit apiHost wins. Otherwise the sandbox flag picks between the two fixed hosts.
     */
    val apiHost: String = config.apiHost
        ?: if (config.sandbox) "https://api-sandbox.service.example" else "https://api.service.example"

    /**
     * Only a host that contains "develop" counts as non-production. The sandbox default host
     * therefore reports true.
     */
    val isProduction: Boolean get() = !apiHost.contains("develop")

    /**
     * Mutable, so the token can be replaced after the session is built.
     */
    var userToken: String = config.userToken

    /**
     * The items the client configured; IntroViewModel narrows it to one account's item.
     */
    var selectedItems: List<String>? = config.items

    /**
     * Falls back to customizationId, then to a fixed default.
     */
    val flowId: String = config.flowId ?: config.customizationId ?: "00000000"

    val accountId: String? = config.accountId

    val ddsConfig: String? = config.ddsConfig

    /**
     * Both flags start false, and nothing in this class sets them.
     */
    var started: Boolean = false

    var finished: Boolean = false

    val onCantFindItemClicked: ((String) -> Unit)? = config.onCantFindItemClicked

    val onAccountCreated: ((AccountData) -> Unit)? = config.onAccountCreated

    val onAccountConnected: ((AccountData) -> Unit)? = config.onAccountConnected

    val onAccountRemoved: ((AccountData) -> Unit)? = config.onAccountRemoved

    val onAccountError: ((AccountData) -> Unit)? = config.onAccountError

    val onDDSSuccess: ((AccountData) -> Unit)? = config.onDDSSuccess

    val onDDSError: ((AccountData) -> Unit)? = config.onDDSError

    val onFormSubmitted: ((FormData) -> Unit)? = config.onFormSubmitted

    val onDocumentsSubmitted: ((FormData) -> Unit)? = config.onDocumentsSubmitted

    val onError: ((LinkError) -> Unit)? = config.onError

    val onClose: (() -> Unit)? = config.onClose

    /**
     * The client callback gets a function through which it can hand back a new token string.
     */
    val onTokenExpired: ((updateToken: (String) -> Unit) -> Unit)? = config.onTokenExpired

    val onUIEvent: ((event: UIEvent) -> Unit)? = config.onUIEvent

    val wrapperSdk: String? = config.wrapperSdk

    private var _responseData: SdkConfigResponse? = null

    /**
     * A plain pass-through to the private field. Setting it changes every getter below on their
     * next read.
     */
    var responseData: SdkConfigResponse?
        get() = _responseData
        set(value) {
            _responseData = value
        }

    val title: String get() = responseData?.body?.backToSearchButtonTitle.orEmpty()

    /**
     * Uses built-in text while no response or title is present.
     */
    val noSourceMessage: String get() = responseData?.body?.cantFindLinkItemTitle ?: "Can't find your income source?"

    val subtitle: String get() = responseData?.body?.companyName.orEmpty()

    val itemModel: ConsentContent? get() = responseData?.internal?.consent?.toModel()

    val itemTitle: String get() = responseData?.internal?.forms?.docUploadLinkItemId.orEmpty()

    val accountLabel: String? get() = responseData?.body?.exitButtonTitleV2

    /**
     * Stays true until a response explicitly says false; isAvailable works the same way.
     */
    val isDismissible: Boolean get() = responseData?.body?.exitButtonVisible ?: true

    val itemDescription: String get() = responseData?.internal?.forms?.formLinkItemId.orEmpty()

    val accountType: String get() = responseData?.body?.otherPayrollProviderTitle.orEmpty()

    val itemId: String get() = responseData?.body?.payrollProviderSelectionTitle.orEmpty()

    val isAvailable: Boolean get() = responseData?.body?.showBackToSearchButton ?: true

    val returnUrl: String? get() = responseData?.body?.squareLogoUrl

    // Configured items win over the ones delivered with the response
    val items: List<String> get() = selectedItems ?: responseData?.body?.linkItems ?: emptyList()

    fun hasSingleItem(): Boolean = items.size == 1
}
