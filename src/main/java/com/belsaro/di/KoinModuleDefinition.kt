/*
 * Each call starts a fresh Koin application through KoinApplicationConfigurator and returns its
 * container.
 */
package com.belsaro.di

import org.koin.core.Koin
import org.koin.dsl.koinApplication

object KoinModuleDefinition : Function0<Koin> {
	override fun invoke(): Koin = koinApplication(appDeclaration = KoinApplicationConfigurator).koin
}
