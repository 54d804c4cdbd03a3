/*
 * Returns its two lists paired as first and second, without changing either.
 */
package com.belsaro.ui.global.usecases

public class PairCombiner<A, B> {
    public suspend operator fun invoke(first: List<A>, second: List<B>): Pair<List<A>, List<B>> {
        return first to second
    }
}
