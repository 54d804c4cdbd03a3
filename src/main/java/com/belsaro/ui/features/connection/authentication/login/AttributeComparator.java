/*
 * Sorts Pairs by the order of the AuthSelectItem in each second slot, using compareValues so a
 * null order sorts first; first slots play no part.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.ListResponse;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class AttributeComparator implements Comparator<Object> {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((ListResponse.DataPartner.AuthSelectItem) ((Pair) a).getSecond()).getOrder(),
                ((ListResponse.DataPartner.AuthSelectItem) ((Pair) b).getSecond()).getOrder()
        );
    }
}
