/*
 * Final class with no members; FormType.Companion holds an instance of it.
 */
package com.belsaro.ui.model;

public final class FormTypeCompanion {
}
