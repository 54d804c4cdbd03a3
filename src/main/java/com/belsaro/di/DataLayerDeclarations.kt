package com.belsaro.di

import org.koin.dsl.ModuleDeclaration

/**
 * The app-wide singles and factories (network, analytics, error reporting, session state, use
 * cases, sheet states) are AppModule's. The LinkSession itself is declared into the container by
 * BelsaroLink.start.
 */
internal val CoreModuleDeclaration: ModuleDeclaration = AppModule

/**
 * The screens' view models: the data module loads AppModule2 with the app's singles.
 */
internal val DataModuleDeclaration: ModuleDeclaration = {
    includes(AppModule2)
}
