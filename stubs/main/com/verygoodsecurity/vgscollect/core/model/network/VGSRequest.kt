// Stand-in for VGS Collect's com.verygoodsecurity.vgscollect.core.model.network.VGSRequest and its builder.
package com.verygoodsecurity.vgscollect.core.model.network

import com.verygoodsecurity.vgscollect.core.HTTPMethod

class VGSRequest private constructor(
    val method: HTTPMethod,
    val path: String,
    val customHeader: Map<String, String>
) {
    /**
     * Unlike VGS Collect's builder, this stub's builder has no setCustomData.
     */
    class VGSRequestBuilder {
        private var method = HTTPMethod.POST
        private var path = ""
        private var customHeader = emptyMap<String, String>()

        fun setMethod(method: HTTPMethod) = apply { this.method = method }

        fun setPath(path: String) = apply { this.path = path }

        fun setCustomHeader(header: Map<String, String>) = apply { customHeader = header }

        fun build() = VGSRequest(method, path, customHeader)
    }
}
