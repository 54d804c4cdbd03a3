// Stand-in for VGS Collect's com.verygoodsecurity.vgscollect.core.HTTPMethod (the methods the plugin uses).
package com.verygoodsecurity.vgscollect.core

enum class HTTPMethod {
    POST,
    PUT
}
