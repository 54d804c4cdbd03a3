package com.belsaro.data.internal

import android.content.Context
import android.content.SharedPreferences

internal class SharedPrefsLazy(private val owner: SharedPrefsUtil) :
    () -> SharedPreferences {
    /**
     * With a null prefsName, the file name comes from the owner's class, e.g.
     * "com.belsaro.SharedPrefsUtil".
     */
    override fun invoke(): SharedPreferences =
        owner.context.getSharedPreferences(
            owner.prefsName ?: "com.belsaro.${owner.javaClass.simpleName}",
            Context.MODE_PRIVATE
        )
}
