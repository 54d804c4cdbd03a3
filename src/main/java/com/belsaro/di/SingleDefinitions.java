/*
 * Wraps the definition in a new SingleInstanceFactory, passes it to the module's indexPrimaryType,
 * and returns that same factory object.
 */
package com.belsaro.di;

public abstract class SingleDefinitions {
	public static org.koin.core.instance.SingleInstanceFactory declareSingle(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module) {
		org.koin.core.instance.SingleInstanceFactory instance = new org.koin.core.instance.SingleInstanceFactory(definition);
		module.indexPrimaryType(instance);
		return instance;
	}
}
