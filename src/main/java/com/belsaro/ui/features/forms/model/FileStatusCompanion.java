/*
 * Empty holder type whose single instance FileStatus exposes as its Companion field.
 */
package com.belsaro.ui.features.forms.model;

public final class FileStatusCompanion {
}
