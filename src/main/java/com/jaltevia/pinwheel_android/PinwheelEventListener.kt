/*
 * Declares the callbacks for login attempts, logins, success, errors, exit and generic events;
 * each has an empty default body, so implementers override only the ones they need.
 */
package com.jaltevia.pinwheel_android

import com.jaltevia.pinwheel_android.model.PinwheelError
import com.jaltevia.pinwheel_android.model.PinwheelEventPayload
import com.jaltevia.pinwheel_android.model.PinwheelEventType
import com.jaltevia.pinwheel_android.model.PinwheelLoginAttemptPayload
import com.jaltevia.pinwheel_android.model.PinwheelLoginPayload
import com.jaltevia.pinwheel_android.model.PinwheelResult

interface PinwheelEventListener {
    fun onLoginAttempt(result: PinwheelLoginAttemptPayload) {}
    fun onLogin(result: PinwheelLoginPayload) {}
    fun onSuccess(result: PinwheelResult) {}
    fun onError(error: PinwheelError) {}
    /**
     * Exit may happen without an error, so this argument is nullable, unlike onError's.
     */
    fun onExit(error: PinwheelError?) {}
    fun onEvent(eventName: PinwheelEventType, payload: PinwheelEventPayload?) {}
}
