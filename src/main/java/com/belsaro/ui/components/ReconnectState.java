/*
 * Stateless connection state: any two ReconnectState objects are equal, hashCode is a fixed
 * constant, and toString gives Reconnect. INSTANCE is created once when the class loads.
 */
package com.belsaro.ui.components;

public final class ReconnectState extends ConnectionState {
	public static final ReconnectState INSTANCE;
	
	public ReconnectState() {
		super(0);
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ReconnectState)) {
			return false;
		} else {
			ReconnectState that = (ReconnectState)other;
			return true;
		}
	}
	
	public int hashCode() {
		return -1426285479;
	}
	
	public String toString() {
		return "Reconnect";
	}
    
    static {
		ReconnectState state = new ReconnectState();
		INSTANCE = state;
	}
}
