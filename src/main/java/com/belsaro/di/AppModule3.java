package com.belsaro.di;

/**
 * Koin module built from {@link DataRepositoryModule}.
 */
public abstract class AppModule3 {
	/**
	 * Built once when the class loads, so every reader shares this one module object.
	 */
	public static final org.koin.core.module.Module appModule = org.koin.dsl.ModuleDSLKt.module(false, DataRepositoryModule.INSTANCE.getInstance());
}
