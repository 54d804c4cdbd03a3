/*
 * Member-less marker interface; implementing it adds no methods and no behaviour.
 */
package com.belsaro.ui.components;

public abstract interface ComponentMarker {
}
