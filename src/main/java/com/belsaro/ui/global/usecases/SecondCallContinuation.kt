package com.belsaro.ui.global.usecases

class SecondCallContinuation(val owner: AccountUseCase) {
    var source: AccountUseCase? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * Keeps the resumed value, then calls updateStatus again with both arguments null.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption
        this.state = state or Int.MIN_VALUE
        return owner.updateStatus(null, null)
    }
}
