// Stand-in for VGS Collect's com.verygoodsecurity.vgscollect.core.model.network.VGSResponse: the vault's
// status code and body; an error also carries its message.
package com.verygoodsecurity.vgscollect.core.model.network

sealed class VGSResponse(open val code: Int, open val body: String?) {

    class SuccessResponse(rawResponse: String?, code: Int) : VGSResponse(code, rawResponse)

    class ErrorResponse(
        val localizeMessage: String,
        val errorCode: Int,
        val rawResponse: String?
    ) : VGSResponse(errorCode, rawResponse)
}
