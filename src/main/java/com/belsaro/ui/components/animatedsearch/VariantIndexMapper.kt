/*
 * Returns mapper applied to items[index], the same lookup as ItemIndexMapper.
 */
package com.belsaro.ui.components.animatedsearch

internal class VariantIndexMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = mapper(items[index])
}
