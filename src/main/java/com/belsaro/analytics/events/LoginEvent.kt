/*
 * Reports a login screen's state as an analytics event named "Login". The state covers optional
 * error code and message, a hint flag, custom behavior tags and an integrated-help flag. The
 * properties getter builds a new map on every read and adds a prefilledFields key that is always
 * null. toString labels the output "Login" rather than the class name.
 */
package com.belsaro.analytics.events

data class LoginEvent(
  val errorCode: String?,
  val errorMessage: String?,
  val hintPresent : Boolean,
  val customBehaviors : MutableList<*>,
  val integratedLoginHelp : Boolean
) : AnalyticsEvent {
  override val properties: Map<String, Any?> get() {
    return mapOf(
      "errorCode" to errorCode,
      "errorMessage" to errorMessage,
      "hintPresent" to hintPresent,
      "customBehaviors" to customBehaviors,
      "integratedLoginHelp" to integratedLoginHelp,
      "prefilledFields" to null
    )
  }

  override val name: String get() {
    return "Login"
  }

  // prefilledFields is always null but still takes part in hashCode and toString
  override fun hashCode(): Int {
    var result = errorCode?.hashCode() ?: 0
    result = result * 31 + (errorMessage?.hashCode() ?: 0)
    result = result * 31 + hintPresent.hashCode()
    result = result * 31 + customBehaviors.hashCode()
    result = result * 31 + integratedLoginHelp.hashCode()
    // The final *31 is the step for the null prefilledFields slot, which adds 0.
    return result * 31
  }

  override fun toString(): String {
    return "Login(errorCode=$errorCode, errorMessage=$errorMessage, hintPresent=$hintPresent" +
      ", customBehaviors=$customBehaviors, integratedLoginHelp=$integratedLoginHelp, prefilledFields=null)"
  }

}
