// Stand-in for VGS Show's com.verygoodsecurity.vgsshow.core.network.model.VGSResponse: the vault's status
// code; an error also carries its message.
package com.verygoodsecurity.vgsshow.core.network.model

sealed class VGSResponse(open val code: Int) {

    class Success(code: Int) : VGSResponse(code)

    class Error(code: Int, val message: String) : VGSResponse(code)
}
