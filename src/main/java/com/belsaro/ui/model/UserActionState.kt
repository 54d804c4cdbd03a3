/*
 * Wraps a single UserAction as a ModelBase state, delegating equality and hashing to that action
 * and printing it under the name UserAction.
 */
package com.belsaro.ui.model

import com.belsaro.data.network.responses.UserAction

class UserActionState(
    val userAction: UserAction,
): ModelBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserActionState) return false
        if (userAction != other.userAction) return false
        return true
    }

    override fun hashCode(): Int {
        return userAction.hashCode()
    }

    override fun toString(): String {
        return "UserAction(userAction=$userAction)"
    }
}
