package com.belsaro.di;

/**
 * Koin module built from {@link DataRepositoryModule}.
 */
public abstract class AppModule3 {
	/**
	 * Built once when the class loads, so every reader shares this one module object.
	 */
	public static final org.koin.core.module.a appModule = org.koin.dsl.c.b(false, DataRepositoryModule.INSTANCE, 1, null
	);
}
