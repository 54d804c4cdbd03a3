package com.belsaro.analytics.events

data class LoginMethodsEvent(val loginMethods: MutableList<*>) : AnalyticsEvent{
  override fun getProperties(): Map<String, Any?> {
    return mapOf(
      "loginMethods" to loginMethods
    )
  }

  override fun getName(): String {
    return "Login Methods"
  }

  /**
   * Prints "LoginMethods" rather than the class name. hashCode and equals stay generated.
   */
  override fun toString(): String {
    return "LoginMethods(loginMethods=$loginMethods)"
  }

}
