/*
 * Sorts Pair objects by the position of each pair's String first element in a given list, so the
 * sorted result follows that list's order.
 */
package com.belsaro.ui.features.userprofile;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class IndexOrderComparator implements Comparator {

    /**
     * The list is stored by reference, so later changes to it change the ordering.
     */
    public final List order;

    public IndexOrderComparator(ArrayList list) {
        this.order = list;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // indexOf returns -1 for a key that is not in the list, so such pairs sort before every
        // listed key. For example, with order [a, b], pairs keyed c, b, a sort as c(-1), a(0),
        // b(1).
        return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(this.order.indexOf((String) ((kotlin.Pair) obj).getFirst())), Integer.valueOf(this.order.indexOf((String) ((kotlin.Pair) obj2).getFirst())));
    }
}
