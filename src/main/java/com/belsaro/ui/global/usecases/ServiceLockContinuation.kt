package com.belsaro.ui.global.usecases

internal class ServiceLockContinuation(val owner: FormSessionUseCase) {
    var firstArg: Any? = null
    var result: Any? = null
    var state: Int = 0

    /**
     * Keeps the resumed value, then calls resolveAccountAndSession again; firstArg is not set
     * here.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption
        this.state = state or Int.MIN_VALUE
        return owner.resolveAccountAndSession()
    }
}
