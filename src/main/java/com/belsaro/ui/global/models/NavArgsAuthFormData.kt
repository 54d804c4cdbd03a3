/*
 * Groups an item id with two untyped maps, of text values and of selector values.
 */
package com.belsaro.ui.global.models

data class NavArgsAuthFormData(
    val itemId: String,
    val textValues: Map<*, *>,
    val selectorValues: Map<*, *>,
)
