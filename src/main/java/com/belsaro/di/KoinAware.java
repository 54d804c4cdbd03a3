package com.belsaro.di;

import org.koin.core.component.KoinComponent;

/**
 * Marks an implementing class as a Koin component.
 */
public interface KoinAware extends KoinComponent {}
