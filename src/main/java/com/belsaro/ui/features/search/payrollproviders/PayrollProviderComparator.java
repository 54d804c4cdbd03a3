/*
 * Orders AccountItem objects by the sort key of each item's dataPartner.
 */
package com.belsaro.ui.features.search.payrollproviders;

import com.belsaro.ui.features.search.AccountItem;

import java.util.Comparator;

public final class PayrollProviderComparator implements Comparator {

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments are cast to AccountItem, so any other element type throws
        // ClassCastException.
        return kotlin.comparisons.a.a(((AccountItem) obj).dataPartner.getSortKey(), ((AccountItem) obj2).dataPartner.getSortKey());
    }
}
