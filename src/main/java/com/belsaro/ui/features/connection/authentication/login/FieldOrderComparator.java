/*
 * Compares with compareValues, so a null name sorts before any non-null one; passing anything
 * other than CountryCodeItem throws ClassCastException.
 */
package com.belsaro.ui.features.connection.authentication.login;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders CountryCodeItem values by name.
 */
public final class FieldOrderComparator implements Comparator<Object> {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((CountryCodeItem) a).getName(),
                ((CountryCodeItem) b).getName()
        );
    }
}
