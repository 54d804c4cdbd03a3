/*
 * Stateless factory that builds a TransitionLayoutUpdater; it passes the list view first and the
 * nav bar second, the reverse of its own parameter order.
 */
package com.belsaro.ui.features.search

import android.view.View

internal object NavBarListViewFactory : Function2<View, View, TransitionLayoutUpdater> {

    override fun invoke(navBar: View, listView: View): TransitionLayoutUpdater {
        return TransitionLayoutUpdater(listView, navBar)
    }
}
