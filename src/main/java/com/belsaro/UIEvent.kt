package com.belsaro

/**
 * The UI event object that's returned when a user interacts with the Link UI.
 */
data class UIEvent(
    /**
     * The name of the UI event.
     */
    val name: String,

    /**
     * The properties of the UI event.
     */
    val properties: Map<String, Any>?
)
