package com.belsaro.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Every implementer resolves through koinInstance, so all of them share one container.
 */
interface BelsaroComponent : KoinComponent {
    // Resolves dependencies from the shared, lazily created Koin instance.
    override fun getKoin(): Koin = AppKoin.koinLazy.value
}
