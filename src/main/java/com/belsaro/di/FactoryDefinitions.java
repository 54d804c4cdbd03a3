/*
 * Wraps the definition in a new FactoryInstanceFactory, passes it to the module's
 * indexPrimaryType, and returns that same factory.
 */
package com.belsaro.di;

public abstract class FactoryDefinitions {
	public static org.koin.core.instance.FactoryInstanceFactory declareFactory(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module) {
		org.koin.core.instance.FactoryInstanceFactory factory = new org.koin.core.instance.FactoryInstanceFactory(definition);
		module.indexPrimaryType(factory);
		return factory;
	}
}
