package com.belsaro.ui.features.connection.paydistribution.review

import android.content.Context
import android.media.AudioManager

/**
 * The short feedback played when the entire-paycheck allocation completes.
 */
internal class SuccessFeedback(private val context: Context) {
    fun play() {
        context.getSystemService(AudioManager::class.java)?.playSoundEffect(AudioManager.FX_KEY_CLICK)
    }
}
