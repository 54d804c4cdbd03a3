/*
 * Final class with no members, state or behavior.
 */
package com.belsaro.ui.utils;

public final class ViewUtils {
}
