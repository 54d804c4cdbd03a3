package com.belsaro.ui.features.search;

/**
 * Told how far the suggestions grid has slid the header.
 */
public interface SearchLayoutListener {
    void onSlide(float slideOffset);
}
