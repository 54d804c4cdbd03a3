package com.belsaro.di;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Marks an implementing class as a Koin component that resolves from the SDK's own Koin instance.
 */
public interface KoinAware extends KoinComponent {
	@Override
	default Koin getKoin() {
		return AppKoin.getKoin();
	}
}
