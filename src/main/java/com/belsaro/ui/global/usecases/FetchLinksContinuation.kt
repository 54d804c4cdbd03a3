package com.belsaro.ui.global.usecases

class FetchLinksContinuation(val owner: SearchUseCase) {
    var result: Any? = null
    var state: Int = 0

    /**
     * Keeps the resumed value, then calls fetchLinks again with owner as its argument.
     */
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks this call as a resumption
        this.state = state or Int.MIN_VALUE
        return owner.fetchLinks(owner)
    }
}
