/*
 * Sorts Pairs by the order of the DataPartner.AuthForm in each second slot, via compareValues with
 * a null order first; first slots are never read.
 */
package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.ListResponse.DataPartner;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class ItemValueComparator implements Comparator<Object> {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((DataPartner.AuthForm) ((Pair) a).getSecond()).getOrder(),
                ((DataPartner.AuthForm) ((Pair) b).getSecond()).getOrder()
        );
    }
}
