/*
 * Final class with no members; ConnectionState.Companion holds an instance of it.
 */
package com.belsaro.ui.model;

public final class ConnectionStateCompanion {
}
