package com.belsaro.di;

public abstract class SingleDefinitions {
	/**
	 * Each call wraps the definition in a new instance object, passes it to the module, and
	 * returns that same object.
	 */
	public static org.koin.core.instance.a declareSingle(org.koin.core.definition.a definition, org.koin.core.module.a module) {
		org.koin.core.instance.a instance = new org.koin.core.instance.a(definition);
		module.f(instance);
		return instance;
	}
}
