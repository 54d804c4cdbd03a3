package com.belsaro.di;

public abstract class FactoryDefinitions {
	/**
	 * Each call wraps the definition in a new factory object, passes it to the module, and returns
	 * that same object.
	 */
	public static org.koin.core.instance.e declareFactory(org.koin.core.definition.a definition, org.koin.core.module.a module) {
		org.koin.core.instance.e factory = new org.koin.core.instance.e(definition);
		module.f(factory);
		return factory;
	}
}
