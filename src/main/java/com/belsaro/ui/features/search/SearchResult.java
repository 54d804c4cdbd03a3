/*
 * Stateless abstract base for search results; the int constructor ignores its argument.
 */
package com.belsaro.ui.features.search;

public abstract class SearchResult {
    public SearchResult(int i) {
        this();
    }

    public SearchResult() {
    }

}
