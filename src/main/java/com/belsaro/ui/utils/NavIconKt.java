/*
 * Maps true to NavIcon.BACK and false to NavIcon.CLOSE.
 */
package com.belsaro.ui.utils;

public final class NavIconKt {
    public static NavIcon navIconFor(boolean showBack) {
        return showBack ? NavIcon.BACK : NavIcon.CLOSE;
    }
}
