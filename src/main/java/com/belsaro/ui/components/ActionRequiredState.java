/*
 * Stateless connection state: every ActionRequiredState equals every other, hashCode is a fixed
 * constant, and toString gives ActionRequired. INSTANCE is created once on class load, but the
 * public constructor still allows more instances.
 */
package com.belsaro.ui.components;

/**
 * @see ReconnectState
 * @see ConnectedState
 */
public final class ActionRequiredState extends ConnectionState {
	public static final ActionRequiredState INSTANCE;
	
	public ActionRequiredState() {
		super(0);
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ActionRequiredState)) {
			return false;
		} else {
			ActionRequiredState that = (ActionRequiredState)other;
			return true;
		}
	}
	
	public int hashCode() {
		return 1895221299;
	}
	
	public String toString() {
		return "ActionRequired";
	}
    
    static {
		ActionRequiredState state = new ActionRequiredState();
		INSTANCE = state;
	}
}
