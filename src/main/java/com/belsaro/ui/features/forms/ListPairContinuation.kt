package com.belsaro.ui.features.forms

/**
 * Pairs the two latest
 * lists into one value.
 */
private class ListPairContinuation {
    /**
     * Element types are star-projected, so callers must cast to use the elements.
     */
    suspend operator fun invoke(
        documents: List<*>,
        uploadErrors: List<*>,
    ): Pair<List<*>, List<*>> = documents to uploadErrors
}
