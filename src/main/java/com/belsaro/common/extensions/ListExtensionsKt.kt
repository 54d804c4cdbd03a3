/*
 * True only if every element is true; an empty list also gives true.
 */
package com.belsaro.common.extensions

fun List<Boolean>.allTrue() = all { it }
