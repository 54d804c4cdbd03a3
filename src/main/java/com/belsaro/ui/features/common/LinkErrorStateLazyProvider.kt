/*
 * Resolves a LinkErrorHolder from the given Koin scope, not the global container, on every
 * invocation.
 */
package com.belsaro.ui.features.common

import com.belsaro.ui.global.LinkErrorHolder
import org.koin.core.scope.Scope

internal class LinkErrorStateLazyProvider(private val scope: Scope) : () -> LinkErrorHolder {
    override fun invoke(): LinkErrorHolder {
        return scope.get()
    }
}
