// Stand-in for VGS Show's com.verygoodsecurity.vgsshow.core.network.model.VGSRequest and its builder.
package com.verygoodsecurity.vgsshow.core.network.model

import com.verygoodsecurity.vgsshow.core.network.client.VGSHttpMethod

class VGSRequest private constructor(
    val path: String,
    val method: VGSHttpMethod,
    val headers: Map<String, String>
) {
    /**
     * Unlike VGS Show's builder, this stub's builder offers no request body.
     */
    class Builder(private val path: String, private val method: VGSHttpMethod) {
        private var headers = emptyMap<String, String>()

        fun headers(headers: Map<String, String>) = apply { this.headers = headers }

        fun build() = VGSRequest(path, method, headers)
    }
}
