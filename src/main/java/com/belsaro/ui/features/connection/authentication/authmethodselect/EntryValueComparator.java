/*
 * Sorts Map.Entry objects by the order of their DataPartner.AuthForm values through compareValues,
 * which ranks null below any value; another element type fails the cast.
 */
package com.belsaro.ui.features.connection.authentication.authmethodselect;

import com.belsaro.data.network.responses.ListResponse.DataPartner;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

public final class EntryValueComparator implements Comparator<Object> {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((DataPartner.AuthForm) ((Map.Entry) a).getValue()).getOrder(),
                ((DataPartner.AuthForm) ((Map.Entry) b).getValue()).getOrder()
        );
    }
}
