/*
 * Wraps a suspend block so that invoking the object runs the block.
 */
package com.belsaro.data.network

class RunInScope(private val block: suspend () -> Any?) {
    suspend operator fun invoke() = block()
}
