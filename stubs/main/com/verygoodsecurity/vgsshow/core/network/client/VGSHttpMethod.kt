// Stand-in for VGS Show's com.verygoodsecurity.vgsshow.core.network.client.VGSHttpMethod (the method the
// plugin uses).
package com.verygoodsecurity.vgsshow.core.network.client

enum class VGSHttpMethod {
    GET
}
