/*
 * Carries the resumed value and a flagged state for AccountUseCase.runWithRetry, then re-enters
 * that method with null arguments.
 */
package com.belsaro.ui.global.usecases

class RunWithRetryContinuation(val owner: AccountUseCase) {
    var source: AccountUseCase? = null
    var key: String? = null
    var result: Any? = null
    var state: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption
        this.state = state or Int.MIN_VALUE
        return owner.runWithRetry(null, null)
    }
}
