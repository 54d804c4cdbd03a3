package com.belsaro.di

object KoinModuleDefinition : Function0<Any> {
	/**
	 * Typed as Any, so callers must cast the result to use it.
	 */
	override fun invoke(): Any = org.koin.dsl.b.b(false, KoinApplicationConfigurator.instance, 1, null).b()
}
