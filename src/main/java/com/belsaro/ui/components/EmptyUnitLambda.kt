/*
 * Holds one shared lambda that takes nothing and does nothing, private to this file.
 */
package com.belsaro.ui.components

private val EmptyUnitLambda: () -> Unit = {}
