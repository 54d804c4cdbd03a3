package com.belsaro.ui.features.search;

/**
 * Declares no methods of its own.
 */
public interface SearchLayoutListener {
}
