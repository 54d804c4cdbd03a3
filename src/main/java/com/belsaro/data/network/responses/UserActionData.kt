package com.belsaro.data.network.responses

/**
 * The data payload of a UserAction; UserActionDeserializer picks the class from the action's type.
 */
interface UserActionData
