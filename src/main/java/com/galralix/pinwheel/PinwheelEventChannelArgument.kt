/*
 * Holds an event name with an optional payload string that may be null.
 */
package com.galralix.pinwheel

data class PinwheelEventChannelArgument(
    val name: String,
    val payload: String?,
)
