package com.belsaro.di;

import android.content.Context;

import java.util.List;

/**
 * Holds the application context, the Koin modules and the lazily created Koin instance.
 */
public final class AppKoin {
	
	public static final AppKoin instance = new AppKoin();
	
	/**
	 * Application context.
	 */
	public static Context appContext;
	
	/**
	 * Module order here is core, app, then data; the list is built once when the class loads.
	 */
	public static final List koinModules = kotlin.collections.s.o(
		new org.koin.core.module.a[]{NetworkModules.coreModule, AppModule3.appModule, NetworkModules.dataModule}
	);
	
	public static final kotlin.m koinLazy = kotlin.n.b(KoinModuleDefinition.INSTANCE);
	
	
	/**
	 * The held value is cast on every call; a value of another type fails here with
	 * ClassCastException.
	 */
	public static org.koin.core.a getKoin() {
		return (org.koin.core.a)koinLazy.getValue();
	}
}
