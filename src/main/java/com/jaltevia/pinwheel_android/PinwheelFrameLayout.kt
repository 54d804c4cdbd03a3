/*
 * A FrameLayout whose goBack does nothing unless a subclass overrides it.
 */
package com.jaltevia.pinwheel_android

import android.content.Context
import android.widget.FrameLayout

open class PinwheelFrameLayout(context: Context): FrameLayout(context) {
    open fun goBack() {}
}
