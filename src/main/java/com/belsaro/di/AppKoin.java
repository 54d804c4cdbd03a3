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
	 * Module order here is core, app (the repositories), then data; the list is built once when the
	 * class loads.
	 */
	public static final List<org.koin.core.module.Module> koinModules = kotlin.collections.CollectionsKt.listOf(
		new org.koin.core.module.Module[]{NetworkModulesKt.getCoreModule(), AppModule3.appModule, NetworkModulesKt.getDataModule()}
	);
	
	public static final kotlin.Lazy<org.koin.core.Koin> koinLazy = kotlin.LazyKt.lazy(KoinModuleDefinition.INSTANCE);
	
	
	public static org.koin.core.Koin getKoin() {
		return koinLazy.getValue();
	}
}
