package com.belsaro.ui.features.connection.authentication.login;

import com.belsaro.data.network.responses.ListResponse.DataPartner;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

/**
 * Orders pairs by the AuthField's order in the second slot; null orders sort first.
 */
public final class ResponseItemComparator implements Comparator<Object> {

    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(
                ((DataPartner.AuthField) ((Pair) a).getSecond()).getOrder(),
                ((DataPartner.AuthField) ((Pair) b).getSecond()).getOrder()
        );
    }
}
