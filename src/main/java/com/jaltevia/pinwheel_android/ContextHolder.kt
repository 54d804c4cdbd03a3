/*
 * Holds an Android Context in a mutable property that callers may reassign.
 */
package com.jaltevia.pinwheel_android

import android.content.Context

class ContextHolder(context: Context) {
    var context: Context

    init {
        this.context = context
    }
}
