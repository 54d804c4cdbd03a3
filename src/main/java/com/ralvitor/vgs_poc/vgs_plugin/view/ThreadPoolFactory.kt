/*
 * Supplies a fixed thread pool sized to the processor count, serving as the lazy initializer for
 * BaseNativeView's executor.
 */
package com.ralvitor.vgs_poc.vgs_plugin.view

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal object ThreadPoolFactory : Function0<ExecutorService> {
    override fun invoke(): ExecutorService = Executors.newFixedThreadPool(
        Runtime.getRuntime().availableProcessors()
    )
}
