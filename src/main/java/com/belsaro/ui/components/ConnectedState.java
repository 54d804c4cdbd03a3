/*
 * Connection state carrying a count. equals, hashCode and toString use only connectionsCount, so
 * new ConnectedState(3) equals any other ConnectedState(3) and hashes to 3.
 */
package com.belsaro.ui.components;

public final class ConnectedState extends ConnectionState {
	public final int connectionsCount;
	
	public ConnectedState(int connectionsCount) {
		super(0);
		this.connectionsCount = connectionsCount;
	}
	
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ConnectedState)) {
			return false;
		} else {
			ConnectedState that = (ConnectedState)other;
			if (this.connectionsCount != that.connectionsCount) {
				return false;
			} else {
				return true;
			}
		}
	}

	public String toString() {
		return "Connected(connectionsCount=" + this.connectionsCount + ')';
	}

	public int hashCode() {
		return Integer.hashCode(this.connectionsCount);
	}
}
