/*
 * A shared callback that takes nothing and does nothing.
 */
package com.belsaro.ui.features.forms

val EmptyUnitLambda: () -> Unit = {}
