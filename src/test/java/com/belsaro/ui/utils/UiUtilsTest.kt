/*
 * Checks setIfChanged against a LiveData observer: only a value that differs from the current one
 * reaches the observer.
 */
package com.belsaro.ui.utils

import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiUtilsTest {

    @Test
    fun setIfChangedNotifiesOnlyForADifferentValue() {
        val data = MutableLiveData("a")
        val seen = mutableListOf<String>()
        // observeForever delivers the current value "a" at once, which is the first expected
        // entry.
        data.observeForever { seen += it }
        // This is the value already held, so the observer is not notified.
        data.setIfChanged("a")
        data.setIfChanged("b")
        data.setIfChanged("b")
        assertEquals(listOf("a", "b"), seen)
    }
}
