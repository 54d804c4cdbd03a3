/*
 * Keeps resumption data for FormSessionUseCase.submitForm: the incoming value is stored in result,
 * state gains the sign-bit flag, and submitForm is called again.
 */
package com.belsaro.ui.global.usecases

import com.belsaro.data.network.responses.FormsResponse

internal class ServiceCallContinuation(val owner: FormSessionUseCase) {
    var service: FormSessionUseCase? = null
    var response: FormsResponse.Form? = null
    var result: Any? = null
    var state: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption
        this.state = state or Int.MIN_VALUE
        return owner.submitForm(null)
    }
}
