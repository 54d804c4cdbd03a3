/*
 * Base of the connection states; the int-taking constructor ignores its argument.
 */
package com.belsaro.ui.components;

public abstract class ConnectionState {
	public ConnectionState(int ignored) {
		this();
	}

	public ConnectionState() {
	}
}
