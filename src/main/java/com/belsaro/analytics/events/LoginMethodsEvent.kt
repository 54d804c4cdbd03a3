/*
 * Reports a list of login methods as an analytics event named "Login Methods", under a single
 * properties key.
 */
package com.belsaro.analytics.events

data class LoginMethodsEvent(val loginMethods: MutableList<*>) : AnalyticsEvent{
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "loginMethods" to loginMethods
    )
  }

  override val name: String get() {
    return "Login Methods"
  }

  override fun toString(): String {
    return "LoginMethods(loginMethods=$loginMethods)"
  }

}
